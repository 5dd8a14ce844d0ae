/*
 * Holds one Volley RequestQueue, whose disk cache is a volley folder under the app cache
 * directory, and an ImageLoader that looks up and stores bitmaps in an in-memory LRU cache keyed
 * by URL. The first getInstance call builds and starts both; later calls return the same object
 * whatever context they pass.
 */
package net;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

/**
 * Volley singleton: one request queue on the application context and an image loader that keeps
 * the bitmaps it fetched in memory.
 */
public class ServerRequest {

    /**
     * LruCache counts entries here, not bytes, since sizeOf is not overridden, so at most 20
     * bitmaps stay in memory before the least recently used one is evicted.
     */
    private static final int IMAGE_CACHE_SIZE = 20;

    private static ServerRequest instance = null;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private ServerRequest(Context context) {
        // Only the application context's cache directory is read and no context is stored, so an
        // activity passed to getInstance is not held by the singleton.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        this.requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // The queue is started once, here; requests added later are dispatched without another
        // start call.
        this.requestQueue.start();
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(IMAGE_CACHE_SIZE);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized ServerRequest getInstance(Context context) {
        if (instance == null) {
            instance = new ServerRequest(context);
        }

        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}

/*
 * Base for the Robolectric tests. Before each test it nulls the Firebase singletons and clears the
 * system properties the app reads, and after each test it stops any photo server. Its helpers
 * drive the main looper, pop started-activity intents, bind list rows, seed and read the database,
 * and write the files that stand in for Remote Config and other inputs.
 */
package zenmerel.com.btw2017;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts with an empty database and no Remote Config values, as a fresh install would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * System properties the app reads; each is cleared before every test so a value set by
     * remoteConfig or another test does not carry into the next.
     */
    private static final String[] PROPERTIES = {"firebase.remoteconfig.file", "twitter.search.file",
            "connection.test.host", "connection.test.port"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Application app;
    private HttpServer server;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> singleton : new Class<?>[]{FirebaseDatabase.class, FirebaseRemoteConfig.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
    }

    @After
    public void stopServer() {
        // Only servePhoto assigns the server, so tests that never serve a photo skip this.
        if (server != null) {
            server.stop(0);
        }
    }

    protected SharedPreferences prefs() {
        // Same file name as Preferences, opened with mode 0 (MODE_PRIVATE), so tests see exactly
        // what the app wrote.
        return app.getSharedPreferences("btw_prefenreces", 0);
    }

    protected void idle() {
        // Advances the main looper clock by 100 ms and runs every task due in that window,
        // including posted delays shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time, not looper time.
        long deadline = System.nanoTime() + 10_000_000_000L;
        // Idles once before the first check, so work that is already posted can satisfy the
        // condition without sleeping.
        idle();
        while (!condition.getAsBoolean()) {
            // Checked before each sleep, so a condition still false after the deadline fails with
            // "timed out".
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(20);
            idle();
        }
    }

    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call sees the next started activity
        // once, and null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected Class<?> nextStartedScreen() throws ClassNotFoundException {
        Intent intent = nextStarted();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    protected void assertOpens(Class<? extends Activity> screen) throws ClassNotFoundException {
        // Consumes one started intent; a null intent fails against any expected screen.
        assertEquals(screen, nextStartedScreen());
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A row of the list as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    protected static <H extends RecyclerView.ViewHolder> H bind(RecyclerView list, int position) {
        RecyclerView.Adapter<H> adapter = (RecyclerView.Adapter<H>) list.getAdapter();
        // View type 0 is passed for every position, and a bare FrameLayout serves as the parent.
        H holder = adapter.createViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    protected void seed(String path, Object value) {
        // Writes without waiting; the tests idle afterwards before they depend on the data.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** Reads the database the way the app does, through a listener. */
    protected DataSnapshot read(String path) {
        final AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                // compareAndSet keeps only the first snapshot the listener receives; later changes
                // do not replace it.
                snapshot.compareAndSet(null, data);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // One idle is the only wait, so the result is null if the listener has not fired by then.
        idle();
        return snapshot.get();
    }

    protected File writeFile(String name, String... lines) throws IOException {
        File file = new File(folder.getRoot(), name);
        // Lines are joined with "\n" and no trailing newline; TemporaryFolder deletes the file
        // after the test.
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected void remoteConfig(String... lines) throws IOException {
        // Example: remoteConfig("valoraciones_enabled=true") writes that single line and points
        // the property at the file.
        System.setProperty("firebase.remoteconfig.file", writeFile("remote.properties", lines).getPath());
    }

    /** Serves a small PNG photo on this machine and gives its URL. */
    protected String servePhoto() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 40 by 30 RGB image, encoded as PNG in memory.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The exact byte length is declared as the content length before the body is written.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png";
    }
}

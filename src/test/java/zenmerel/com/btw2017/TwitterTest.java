/*
 * Robolectric tests of the Twitter screen, whose connection check and tweet source are pointed by
 * system properties at a local port and a text file. An open server socket plays a working
 * connection and a closed one an offline device; the file holds three lines, two carrying the
 * hashtag, and the screen is expected to list those two. The tests cover swipe refresh, a swipe
 * during the check, and retries from the offline layout.
 */
package zenmerel.com.btw2017;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;

import com.twitter.sdk.android.core.models.Tweet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import zenmerel.com.btw2017.ui.activities.ActivityTwitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TwitterTest extends AppTestBase {

    /**
     * Closed after each test so its port is freed; in offline tests it is already closed.
     */
    private ServerSocket internet;
    private ActivityTwitter twitter;
    private File tweets;

    /** The connection check reaches a port on this machine: open when online, closed when not. */
    private void start(boolean online) throws Exception {
        // Port 0 lets the system pick a free port; closing it at once for offline leaves that port
        // with nothing listening.
        internet = new ServerSocket(0);
        System.setProperty("connection.test.host", "127.0.0.1");
        System.setProperty("connection.test.port", String.valueOf(internet.getLocalPort()));
        if (!online) {
            internet.close();
        }
        tweets = writeFile("tweets.txt", "Arranca la #btw19 en Bilbao", "Nada que ver", "Gran charla #BTW19");
        System.setProperty("twitter.search.file", tweets.getPath());
        twitter = Robolectric.buildActivity(ActivityTwitter.class).setup().get();
        // The adapter is polled for rather than read at once, since it is set only when the load
        // finishes.
        waitFor(() -> twitter.getAdapter() != null);
        assertEquals(View.GONE, twitter.findViewById(R.id.activity_twitter_progress).getVisibility());
    }

    @After
    public void closeInternet() throws Exception {
        if (internet != null) {
            internet.close();
        }
    }

    private int noConnection() {
        return twitter.findViewById(R.id.activity_twitter_no_connection).getVisibility();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection to start a refresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    private int listed() {
        ListAdapter adapter = twitter.getListView().getAdapter();
        // Before any load the list has no adapter, which counts as 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void onlineListsTheTweetsAndSwipeRefreshes() throws Exception {
        start(true);
        assertEquals(View.GONE, noConnection());
        assertEquals(2, listed());
        assertEquals("Arranca la #btw19 en Bilbao", ((Tweet) twitter.getListView().getAdapter().getItem(0)).text);

        // The leading newline puts the new tweet on a fourth line, which the refresh must pick up.
        Files.write(tweets.toPath(), "\n#btw19 tercera".getBytes(), StandardOpenOption.APPEND);
        SwipeRefreshLayout swipe = twitter.getSwipeRefreshLayout();
        refreshListener(swipe).onRefresh();
        assertEquals(3, listed());
        assertFalse(swipe.isRefreshing());

        twitter.findViewById(R.id.activity_twitter_back_btn).performClick();
        assertTrue(twitter.isFinishing());
    }

    @Test
    public void aSwipeWhileTheConnectionIsCheckedLeavesTheLoadToTheCheck() throws Exception {
        // A no-op executor keeps the connection check from ever running, so the swipe comes while
        // the check is pending and must only stop the spinner.
        ShadowPausedAsyncTask.overrideExecutor(check -> { });
        twitter = Robolectric.buildActivity(ActivityTwitter.class).setup().get();
        SwipeRefreshLayout swipe = twitter.getSwipeRefreshLayout();
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void offlineShowsTheNoConnectionLayoutWhoseButtonRetries() throws Exception {
        start(false);
        assertEquals(View.VISIBLE, noConnection());
        assertEquals(0, listed());

        // The port is still closed here, yet the retry lists the two tweets.
        twitter.findViewById(R.id.button).performClick();
        assertEquals(View.GONE, noConnection());
        assertEquals(2, listed());
    }

    @Test
    public void aRetryThatFailsKeepsTheNoConnectionLayout() throws Exception {
        start(false);
        // Pointing the source at a missing file makes the retry's load fail.
        System.setProperty("twitter.search.file", new File(tweets.getParentFile(), "missing.txt").getPath());
        twitter.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, noConnection());
        assertEquals(View.GONE, twitter.findViewById(R.id.activity_twitter_progress).getVisibility());
        assertNull(twitter.getListView().getAdapter());
    }
}

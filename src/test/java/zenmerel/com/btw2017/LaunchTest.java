/*
 * Robolectric tests for app start. Each run shows the splash, waits until it finishes, and checks
 * which screen it opened. A first run must create a device record in the database and store its
 * uid, while a run with the first-time flag already off must open the main screen and create
 * nothing.
 */
package zenmerel.com.btw2017;

import android.app.Activity;
import android.os.Build;

import org.junit.Test;
import org.robolectric.Robolectric;

import object.User;
import preferences.Preferences;
import zenmerel.com.btw2017.ui.activities.ActivityMain;
import zenmerel.com.btw2017.ui.activities.ActivityOnboarder;
import zenmerel.com.btw2017.ui.activities.ActivitySplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {

    private Activity launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // Checked immediately after setup: the splash must still be showing before its timer runs.
        assertFalse("the splash shows for 2 s", splash.isFinishing());
        // The timer runs on the main looper, so waitFor keeps idling it until the splash finishes
        // or ten seconds pass.
        waitFor(splash::isFinishing);
        return splash;
    }

    @Test
    public void firstRunSavesTheDeviceRecordAndOpensOnboarding() throws Exception {
        launch();
        assertOpens(ActivityOnboarder.class);

        // Stored in the same preferences file that prefs() opens.
        String uid = prefs().getString("uidKey", null);
        assertNotNull(uid);
        User user = read("users/" + uid).getValue(User.class);
        assertEquals(Build.MODEL, user.device_model);
        assertEquals(Build.VERSION.RELEASE, user.os_version);
        assertEquals("0", user.val_evento);
    }

    @Test
    public void laterRunOpensTheMainScreenWithoutANewUser() throws Exception {
        // Writes the flag through the app's own Preferences, with the key that the splash reads.
        Preferences.getInstance().setPreference(app, false, "first_time");
        launch();
        assertOpens(ActivityMain.class);
        assertNull(prefs().getString("uidKey", null));
        // No user node must exist at all, not merely none for this device.
        assertTrue(read("users").getValue(Object.class) == null);
    }
}

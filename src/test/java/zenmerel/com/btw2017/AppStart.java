package zenmerel.com.btw2017;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenmerel.com.btw2017.ui.activities.ActivitySplashScreen;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app, under Robolectric: the launcher activity, its 2 s timer,
 * then the screen it asks for. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // Printed for whoever runs the start command.
        System.out.println("Showing: " + splash.getClass().getSimpleName());

        Intent next = null;
        // Waits up to 10 s of real time. Each pass sleeps 50 ms, then runs due main-looper work
        // and checks for a started screen.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (next == null && System.nanoTime() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(application).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("The splash screen opened no screen");
        }

        // Builds whichever screen the intent names, with that intent, so the screen sees the same
        // extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
    }
}

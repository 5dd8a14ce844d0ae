/*
 * Robolectric tests of the onboarding flow: paging through all four pages with the next button,
 * then skip, then back, each must open the main screen and store "first_time" as false, after
 * which a splash launch also leads to the main screen. Preferences are cleared between the two
 * activities of the second test so that each exit path starts from a first run.
 */
package zenmerel.com.btw2017;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import zenmerel.com.btw2017.ui.activities.ActivityMain;
import zenmerel.com.btw2017.ui.activities.ActivityOnboarder;
import zenmerel.com.btw2017.ui.activities.ActivitySplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class OnboardingTest extends AppTestBase {

    /** The page the pager shows now. */
    private static View currentPage(ActivityOnboarder onboarder) {
        // Neighbouring pages can be attached too, so the user-visible hint, not list order, picks
        // the page on screen; null when no fragment has it.
        for (Fragment fragment : onboarder.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void fourPagesInOrderThenFinishOpensMainAndLaterLaunchesSkipOnboarding() throws Exception {
        ActivityOnboarder onboarder = Robolectric.buildActivity(ActivityOnboarder.class).setup().get();
        ViewPager pager = onboarder.findViewById(R.id.onboarder_pager);
        Button next = onboarder.findViewById(R.id.onboarder_next_btn);
        String[] titles = {"", "Agenda", "Speakers", "Valora tu track"};
        int[] backgrounds = new int[4];

        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            // Each pass checks the page reached by the previous pass's click, so the first pass
            // sees page 0 and the fourth click, made on page 3, is the finishing one.
            idle();
            assertEquals(i, pager.getCurrentItem());
            View page = currentPage(onboarder);
            assertEquals(titles[i], text(page, R.id.onboarder_title));
            // The cast expects a plain ColorDrawable background; any other drawable fails the test
            // with a ClassCastException.
            backgrounds[i] = ((ColorDrawable) page.getBackground()).getColor();
            if (i == 0) {
                assertTrue(text(page, R.id.onboarder_description).startsWith("Bilbao Tech Week es un evento"));
            }
            assertEquals(i == 3 ? "Finalizar" : "Siguiente", next.getText().toString());
            // Nothing may start while paging, so the main screen is shown to open only from the
            // click on the last page.
            assertFalse(nextStarted() != null);
            next.performClick();
        }
        assertNotEquals("page 2 has its own background", backgrounds[0], backgrounds[1]);
        assertEquals(backgrounds[0], backgrounds[2]);

        assertOpens(ActivityMain.class);
        assertTrue(onboarder.isFinishing());
        // getBoolean defaults to true here, so false proves the flag was written rather than left
        // unset.
        assertFalse(prefs().getBoolean("first_time", true));

        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        waitFor(splash::isFinishing);
        assertOpens(ActivityMain.class);
    }

    @Test
    public void skipAndBackOpenTheMainScreen() throws Exception {
        ActivityOnboarder onboarder = Robolectric.buildActivity(ActivityOnboarder.class).setup().get();
        onboarder.findViewById(R.id.onboarder_skip_btn).performClick();
        assertOpens(ActivityMain.class);
        assertFalse(prefs().getBoolean("first_time", true));

        prefs().edit().clear().commit();
        onboarder = Robolectric.buildActivity(ActivityOnboarder.class).setup().get();
        onboarder.onBackPressed();
        assertOpens(ActivityMain.class);
        assertTrue(onboarder.isFinishing());
        assertFalse(prefs().getBoolean("first_time", true));
    }
}

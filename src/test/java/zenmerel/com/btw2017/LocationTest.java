/*
 * Robolectric test for the location screen. It checks the two tab titles, that a map fragment sits
 * in each tab, that selecting a tab moves the ViewPager, and that back finishes the activity.
 */
package zenmerel.com.btw2017;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.google.android.gms.maps.MapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import zenmerel.com.btw2017.ui.activities.ActivityLocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LocationTest extends AppTestBase {

    @Test
    public void twoTabsEachHoldingItsMapAndBackCloses() {
        ActivityLocal local = Robolectric.buildActivity(ActivityLocal.class).setup().get();
        // Lets posted work, such as the tab setup, run before the tabs are read.
        idle();
        TabLayout tabs = local.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Evento - BilboRock", tabs.getTabAt(0).getText().toString());
        assertEquals("Talleres - VE", tabs.getTabAt(1).getText().toString());

        // MapFragment is a framework fragment, so it is looked up through getFragmentManager
        // rather than the support fragment manager.
        assertTrue(local.getFragmentManager().findFragmentById(R.id.fragment_location_evento_map) instanceof MapFragment);
        assertTrue(local.getFragmentManager().findFragmentById(R.id.fragment_location_taller_map) instanceof MapFragment);

        // Selecting the tab must move the pager to index 1, which shows the tabs and pager are
        // linked.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) local.findViewById(R.id.local_view_pager)).getCurrentItem());

        local.findViewById(R.id.activity_local_back_btn).performClick();
        assertTrue(local.isFinishing());
    }
}

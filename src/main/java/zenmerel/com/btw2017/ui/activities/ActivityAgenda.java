/*
 * Builds the agenda screen: a ViewPager of three pages from AgendaFragmentPagerAdapter linked to a
 * TabLayout, a back button with its own listener, and a Firebase Analytics view event. The layout
 * is inflated first and the views are found next, because the click and tab setup read the fields
 * that initViews fills.
 */
package zenmerel.com.btw2017.ui.activities;

import adapters.AgendaFragmentPagerAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import listeners.ActivityAgendaOnClickListener;

public class ActivityAgenda extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabs;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        initViews();
        setOnClick();
        setUpTabs();
        setAnalytics();
    }

    private void initViews() {
        viewPager = findViewById(R.id.agenda_view_pager);
        // A limit of 3 is at least the number of other pages, so no agenda page is torn down while
        // swiping between tabs.
        viewPager.setOffscreenPageLimit(3);
        tabs = findViewById(R.id.agenda_tabs);
        backBtn = findViewById(R.id.activity_agenda_back_btn);
    }

    private void setOnClick() {
        backBtn.setOnClickListener(new ActivityAgendaOnClickListener(this));
    }

    private void setUpTabs() {
        AgendaFragmentPagerAdapter viewPagerAdapter = new AgendaFragmentPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(viewPagerAdapter);
        // Tabs take their labels from the adapter's getPageTitle and follow the pager's selected
        // page.
        tabs.setupWithViewPager(viewPager);
    }

    private void setAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        // The category is shared with the other screens; only the item name tells this screen
        // apart in the VIEW_ITEM event.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_agenda");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}

/*
 * Sets up the location screen: a ViewPager with two labelled pages, an event fragment and a
 * workshops fragment, joined to a TabLayout, plus a back button with its own listener and a
 * Firebase Analytics view event. The pager's adapter is built inside setUpViewPager, and the
 * TabLayout is linked only after that so it can read the page titles.
 */
package zenmerel.com.btw2017.ui.activities;

import adapters.LocalFragmentAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.fragments.FragmentLocalEvento;
import zenmerel.com.btw2017.ui.fragments.FragmentLocalTalleres;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import listeners.ActivityLocalOnClickListener;

public class ActivityLocal extends AppCompatActivity {
    private ImageView backBtn;
    private ViewPager viewPager;
    private LocalFragmentAdapter localFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        initViews();
        setOnClick();
        setAnalytics();
    }

    private void initViews() {
        localFragmentAdapter = new LocalFragmentAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.local_view_pager);
        // Fills the pager first, so the TabLayout linked just below starts with both labelled
        // pages.
        setUpViewPager(viewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        backBtn = findViewById(R.id.activity_local_back_btn);
    }

    private void setOnClick() {
        backBtn.setOnClickListener(new ActivityLocalOnClickListener(this));
    }

    private void setUpViewPager(ViewPager viewPager) {
        LocalFragmentAdapter ladapter = new LocalFragmentAdapter(getSupportFragmentManager());
        // Two fragments are added, each with a label string, before the adapter is handed to the
        // pager.
        ladapter.addFragments(new FragmentLocalEvento(), "Evento - BilboRock");
        ladapter.addFragments(new FragmentLocalTalleres(), "Talleres - VE");
        viewPager.setAdapter(ladapter);
    }

    private void setAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        // Reports this screen as screen_location under the shared screen category.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_location");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}

/*
 * Abstract onboarding activity. onCreate binds the layout, the two buttons and a page-change
 * listener, and a subclass then supplies the pages through setOnboardPagesReady, which sets the
 * adapter. Every page change and every adapter setup relabel the next button, which reads finish
 * on the last page. Skip, and next on the last page, both end in the subclass's
 * onFinishButtonPressed.
 */
package widgets;

import adapters.OnboarderAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import zenmerel.com.btw2017.R;

import java.util.List;

import object.OnboarderPage;

/**
 * Onboarding activity: pages in a ViewPager, a skip button and a next button that reads finish on
 * the last page. Skipping ends the onboarding as finishing does.
 */
public abstract class Onboarder extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarder);
        viewPager = findViewById(R.id.onboarder_pager);
        nextBtn = findViewById(R.id.onboarder_next_btn);
        findViewById(R.id.onboarder_skip_btn).setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // Relabels the button whenever the page changes, whether by swipe or by the next button.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNextButton();
            }
        });
    }

    public void setOnboardPagesReady(List<OnboarderPage> pages) {
        viewPager.setAdapter(new OnboarderAdapter(pages, getSupportFragmentManager()));
        // Sets the label for the adapter's first page; with a single page it reads finish straight
        // away.
        updateNextButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.onboarder_skip_btn) {
            onSkipButtonPressed();
        } else if (isLastPage()) {
            onFinishButtonPressed();
        } else {
            // Any click other than skip is taken as the next button.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public void onSkipButtonPressed() {
        onFinishButtonPressed();
    }

    public abstract void onFinishButtonPressed();

    private boolean isLastPage() {
        // Reads the adapter's count, so it is meant to run after setOnboardPagesReady; with 3
        // pages, index 2 is the last.
        return viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
    }

    private void updateNextButton() {
        nextBtn.setText(isLastPage() ? R.string.onboarder_finish : R.string.onboarder_next);
    }
}

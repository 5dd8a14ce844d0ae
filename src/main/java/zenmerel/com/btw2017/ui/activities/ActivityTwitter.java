/*
 * Lists tweets matching C.HASHTAG_TWITTER in a ListActivity, using the Twitter SDK's timeline
 * adapter. onCreate finds the views and attaches an ActivityTwitterOnClickListener to the swipe
 * layout, the back button and the retry button, then starts TaskTestInternetConnection with this
 * activity. The connectivity result enters through the public setUpTwitterList, which creates the
 * adapter and either shows the list or the no-connection layout. refreshAdapter reloads the
 * timeline, switching the progress bar and the no-connection layout according to the callback. It
 * requires setUpTwitterList to have run first, because the adapter is created there.
 */
package zenmerel.com.btw2017.ui.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import async.TaskTestInternetConnection;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import constants.C;

import listeners.ActivityTwitterOnClickListener;

public class ActivityTwitter extends ListActivity {

    private ProgressBar progressBar;
    private TweetTimelineListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView backBtn;
    private ConstraintLayout noConnectionLayout;
    private Button noConnectionBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_twitter);
        initViews();
        setListeners();
        checkInternetConnection();
        setAnalytics();
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.activity_twitter_swipe);
        backBtn = findViewById(R.id.activity_twitter_back_btn);
        noConnectionLayout = findViewById(R.id.activity_twitter_no_connection);
        // The retry button is looked up inside the no-connection layout, so the generic "button"
        // id is resolved only within that included view.
        noConnectionBtn = noConnectionLayout.findViewById(R.id.button);
        progressBar = findViewById(R.id.activity_twitter_progress);
    }

    private void setListeners() {
        // The same listener class serves as the swipe refresh listener and as the click listener
        // for both buttons.
        swipeRefreshLayout.setOnRefreshListener(new ActivityTwitterOnClickListener(this));
        backBtn.setOnClickListener(new ActivityTwitterOnClickListener(this));
        noConnectionBtn.setOnClickListener(new ActivityTwitterOnClickListener(this));
    }

    private void checkInternetConnection() {
        new TaskTestInternetConnection(this).execute();
    }

    public void setUpTwitterList(boolean connection) {
        // Hides the progress bar whatever the connectivity result is.
        setProgressVisibility(false);
        SearchTimeline searchTimeline = buildSearchTimeline();
        // The adapter is built even when offline, so a later refreshAdapter always has an adapter
        // to reload.
        adapter = buildTimeLineAdapter(searchTimeline);

        if (connection) {
            // Offline, the list adapter is left unset and only the no-connection layout becomes
            // visible.
            setListAdapter(adapter);
        } else {
            setNoConnectionLayoutVisibility(true);
        }
    }

    private SearchTimeline buildSearchTimeline() {
        return new SearchTimeline.Builder()
                .maxItemsPerRequest(100)
                .query(C.HASHTAG_TWITTER)
                .build();
    }

    private TweetTimelineListAdapter buildTimeLineAdapter(SearchTimeline searchTimeline) {
        return new TweetTimelineListAdapter.Builder(this)
                .setTimeline(searchTimeline)
                .build();
    }

    public void refreshAdapter() {
        setProgressVisibility(true);
        setNoConnectionLayoutVisibility(false);
        // Shows the progress bar and hides the no-connection layout before the reload, and the
        // callback then switches them back.
        adapter.refresh(new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                // Attaching the adapter here is what first fills the list when the initial check
                // found no connection and setUpTwitterList skipped setListAdapter.
                setListAdapter(adapter);
                setNoConnectionLayoutVisibility(false);
                setProgressVisibility(false);
            }

            @Override
            public void failure(TwitterException exception) {
                setProgressVisibility(false);
                // On failure the list is left as it was, and the no-connection layout is shown
                // over it.
                setNoConnectionLayoutVisibility(true);
            }
        });
    }

    public void setNoConnectionLayoutVisibility(boolean status) {
        int visibility = View.GONE;
        if (status) {
            visibility = View.VISIBLE;
        }
        noConnectionLayout.setVisibility(visibility);
    }

    public void setProgressVisibility(boolean status) {
        int visibility = View.GONE;
        if (status) {
            visibility = View.VISIBLE;
        }
        progressBar.setVisibility(visibility);
    }

    /**
     * Exposed so code holding this activity can reach the swipe layout, for example to control its
     * refresh indicator.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public TweetTimelineListAdapter getAdapter() {
        return adapter;
    }

    private void setAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_twitter");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}

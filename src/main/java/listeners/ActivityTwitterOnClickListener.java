/*
 * Serves the tweet timeline screen both as a click listener and as a pull-to-refresh listener. A
 * swipe refresh asks the activity's adapter to reload and keeps the spinner visible until the SDK
 * callback reports back. Both success and failure hide the spinner, and failure also adds a toast.
 * Clicks either leave the screen or ask the activity itself to rebuild its adapter.
 */
package listeners;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityTwitter;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;

public class ActivityTwitterOnClickListener implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityTwitter activityTwitter;

    public ActivityTwitterOnClickListener(ActivityTwitter activityTwitter){
        this.activityTwitter = activityTwitter;
    }


    @Override
    public void onRefresh() {

        // Until the connection check has built the adapter there is nothing to refresh yet; the
        // check loads the list itself.
        if (activityTwitter.getAdapter() == null) {
            activityTwitter.getSwipeRefreshLayout().setRefreshing(false);
            return;
        }

        // Shows the spinner until the refresh callback reports back.
        activityTwitter.getSwipeRefreshLayout().setRefreshing(true);

        // The callback runs later, so the spinner state set above stays until one of its two
        // methods fires.
        activityTwitter.getAdapter().refresh(new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                activityTwitter.getSwipeRefreshLayout().setRefreshing(false);
            }

            @Override
            public void failure(TwitterException e) {
                activityTwitter.getSwipeRefreshLayout().setRefreshing(false);
                Toast.makeText(activityTwitter, "Failure refreshing timeline", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id){
            case R.id.activity_twitter_back_btn:
                goToBackActivity();
                break;
            case R.id.button:
                refreshAdapter();
                break;
        }
    }

    /**
     * Runs the activity's back handling and then calls finish as well, so the screen closes even
     * if the back handling does not finish it.
     */
    private void goToBackActivity() {
        this.activityTwitter.onBackPressed();
        this.activityTwitter.finish();
    }



    /**
     * Unlike onRefresh, this hands the whole refresh to the activity and does not touch the
     * spinner itself.
     */
    private void refreshAdapter(){
        activityTwitter.refreshAdapter();
    }

}

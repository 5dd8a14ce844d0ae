/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * a list adapter that shows each tweet's text and loads its timeline when it is built.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {

    private final Context context;
    private final SearchTimeline timeline;
    private List<Tweet> tweets = new ArrayList<>();

    private TweetTimelineListAdapter(Context context, SearchTimeline timeline) {
        this.context = context;
        this.timeline = timeline;
        refresh(null);
    }

    /** Loads the timeline anew; the callback, if any, is told the outcome. */
    public void refresh(Callback<TimelineResult<Tweet>> callback) {
        try {
            // Reads the file synchronously here; the real kit fetches over the network and answers
            // the callback later.
            tweets = timeline.search();
        } catch (IOException e) {
            if (callback != null) {
                callback.failure(new TwitterException("Timeline could not be loaded", e));
            }
            return;
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.success(new Result<>(new TimelineResult<>(tweets)));
        }
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The real adapter gives the tweet's id, not the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A plain text row, unlike the real kit's tweet views.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).text);
        return view;
    }

    public static class Builder {

        private final Context context;
        private SearchTimeline timeline;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline);
        }
    }
}

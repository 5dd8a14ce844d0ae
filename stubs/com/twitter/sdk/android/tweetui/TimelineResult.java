/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * the items one timeline request brought.
 */
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {

    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}

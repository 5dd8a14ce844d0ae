/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * one tweet.
 */
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final String text;

    public Tweet(String text) {
        this.text = text;
    }
}

/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * setting the kit up; the stand-in needs no set-up.
 */
package com.twitter.sdk.android.core;

public class Twitter {

    public static void initialize(TwitterConfig config) {
    }
}

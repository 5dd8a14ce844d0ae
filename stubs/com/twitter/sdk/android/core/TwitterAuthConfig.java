/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * the app's consumer key and secret, which the stand-in never sends.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    /**
     * A null key or secret is accepted here, unlike the kit's constructor, which throws
     * IllegalArgumentException.
     */
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}

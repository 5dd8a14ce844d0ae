/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * a failed request.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * told the outcome of a request.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}

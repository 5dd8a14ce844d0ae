/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * a request's data.
 */
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}

/*
 * Stand-in for the Twitter kit, whose package and service can't be had here (see SearchTimeline):
 * the kit's logger.
 */
package com.twitter.sdk.android.core;

public class DefaultLogger {

    public DefaultLogger(int logLevel) {
    }
}

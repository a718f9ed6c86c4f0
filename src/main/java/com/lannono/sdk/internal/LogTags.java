/*
 * Provides a fixed log tag: BestLocationTracker's simple class name.
 */
package com.lannono.sdk.internal;

public final class LogTags {

    private static final String TAG = BestLocationTracker.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}

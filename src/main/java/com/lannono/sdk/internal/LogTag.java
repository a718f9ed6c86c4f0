/*
 * Supplies one log tag, TaggedComponent's simple class name, computed once at class load.
 */
package com.lannono.sdk.internal;

public final class LogTag {
    private static final String TAG = TaggedComponent.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}

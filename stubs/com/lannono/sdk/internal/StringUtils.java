package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's text helper (vendor code that can't be had): the members its
 * files call.
 */
public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

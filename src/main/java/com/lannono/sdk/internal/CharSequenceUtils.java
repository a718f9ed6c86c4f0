/*
 * Null-safe emptiness check for any CharSequence; null counts as empty.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public class CharSequenceUtils {

    public static boolean isNullOrEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }
}

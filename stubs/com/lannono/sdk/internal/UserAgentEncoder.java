package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the user agent as the collector reports it, a
 * string value, or an error value when there is none.
 */
public final class UserAgentEncoder {
    private UserAgentEncoder() {
    }

    public static StringResultValue encode(@Nullable String userAgent) {
        return userAgent == null ? StringResultValue.errorResult("No user agent") : StringResultValue.valueResult(userAgent);
    }
}

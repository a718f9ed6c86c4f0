package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): where the user-agent collector takes the device's
 * HTTP user agent from, given the system's own ("http.agent").
 */
public interface UserAgentSource {
    @Nullable
    String getUserAgent(@Nullable String systemAgent);
}

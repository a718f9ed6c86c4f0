package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: how
 * the installed-apps collector names a package in its report, and the gateway collector its setting (PinHasher: a hash).
 */
public interface getPinLength {
    @Nullable
    String getDisplayValue(@Nullable String packageName);
}

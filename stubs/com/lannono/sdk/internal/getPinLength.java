package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: how
 * the installed-apps collector names a package in its report.
 */
public interface getPinLength {
    @NonNull
    String getDisplayValue(@NonNull String packageName);
}

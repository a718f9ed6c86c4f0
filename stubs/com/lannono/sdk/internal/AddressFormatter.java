package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): how the network-interface collector writes an
 * interface's hardware address in its report.
 */
public interface AddressFormatter {
    @Nullable
    String format(@Nullable String address);
}

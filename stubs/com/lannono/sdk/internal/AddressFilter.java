package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the network-interface collector's check of an
 * address that tells nothing (none, or blank); an interface whose addresses both match is left out.
 */
public final class AddressFilter {
    public static boolean matches(@Nullable String address) {
        return address == null || address.trim().isEmpty();
    }
}

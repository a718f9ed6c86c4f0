package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's location component (vendor code that can't be had): SdkGraph hands out the one
 * component; the bundled files name the type only.
 */
public final class LocationComponent {
}

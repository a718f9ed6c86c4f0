package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's location settings (vendor code that can't be had): the accuracy a location fix
 * must reach, which BestLocationTracker checks its best fix against.
 */
public final class LocationSettings {

    public interface Config {
        /** The largest accuracy radius, in metres, that counts as accurate. */
        float requiredAccuracy();
    }
}

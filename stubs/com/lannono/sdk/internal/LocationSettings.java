package com.lannono.sdk.internal;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for the Callsign SDK's location settings (vendor code that can't be had): the accuracy a location fix
 * must reach, which BestLocationTracker checks its best fix against, and LocationRepository's update request and
 * how long it waits for an accurate fix.
 */
public final class LocationSettings {

    public interface Config {
        /** The largest accuracy radius, in metres, that counts as accurate. */
        float requiredAccuracy();

        /** How long, in milliseconds, location updates are awaited before the best fix so far is taken. */
        long getIntervalMillis();

        /** The request that location updates are asked with. */
        LocationRequest getRequestToken();
    }
}

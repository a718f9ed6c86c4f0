package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Callsign SDK's sink of collected data (vendor code that can't be had): the member the collectors
 * hand their values to.
 */
public interface DataSink {
    void putScreenInfo(@NonNull ScreenInfo screenInfo);

    void putValue(Object value);

    void putTiming(@NonNull String name, long millis);
}

package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): what a unit of work runs against, the collection
 * that the device-data collectors hand their value to, with the time each read took.
 */
public interface TaskScheduler {
    void putValue(Object value);

    void putDuration(String name, long millis);
}

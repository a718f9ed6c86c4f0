package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): what a unit of work runs
 * against; the bundled files name the type only.
 */
public interface TaskScheduler {
}

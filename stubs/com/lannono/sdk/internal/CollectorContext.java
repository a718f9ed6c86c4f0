package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): what the free-storage collector is built with; the bundled files name the type only.
 */
public interface CollectorContext {
}

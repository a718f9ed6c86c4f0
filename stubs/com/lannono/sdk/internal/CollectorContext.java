package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): what the free-storage collector is built with; the bundled files name the type only.
 */
public interface CollectorContext {
    /** The system values the collectors read (ValueLookup's one instance). */
    static ValueLookup getInstance() {
        return ValueLookup.getInstance();
    }
}

package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had); the bundled files name the type, and its filter
 * of what a collection leaves out.
 */
public final class DataCollector {
    /** Which items a collection takes, with the options it runs with. */
    public interface Filter {
        boolean accepts(String name);

        ResultFilter.Options getOptions();
    }
}

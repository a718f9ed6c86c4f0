package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): one item of device data that a collector reads on
 * demand ({@link #call}) or hands to a {@link DataSink} under its {@link #getName}, as ScreenInfoCollector implements
 * it; and its filter of what a collection leaves out.
 */
public abstract class DataCollector implements Callable<Object> {
    @NonNull
    public abstract String getName();

    public abstract void collect(@NonNull DataSink sink);

    /** Which items a collection takes, with the options it runs with. */
    public interface Filter {
        boolean accepts(String name);

        ResultFilter.Options getOptions();
    }
}

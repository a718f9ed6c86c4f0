package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): one item of device data that a collector reads on
 * demand ({@link #call}) or hands to a {@link DataSink} under its {@link #getName}, as ScreenInfoCollector implements
 * it; and its filter of what a collection leaves out. It is one of the SDK's collectors (SelectionDataType): its name is
 * its description, and it runs into a collection by handing its value and read time to it.
 */
public abstract class DataCollector extends SelectionDataType<Object> implements Callable<Object> {
    @NonNull
    @Override
    public String describe() {
        return getName();
    }

    @Override
    protected void execute(@NonNull final TaskScheduler scheduler) {
        collect(new DataSink() {
            @Override
            public void putScreenInfo(@NonNull ScreenInfo screenInfo) {
                scheduler.putValue(screenInfo);
            }

            @Override
            public void putValue(Object value) {
                scheduler.putValue(value);
            }

            @Override
            public void putTiming(@NonNull String name, long millis) {
                scheduler.putDuration(name, millis);
            }
        });
    }

    @NonNull
    public abstract String getName();

    public abstract void collect(@NonNull DataSink sink);

    /** Which items a collection takes, with the options it runs with. */
    public interface Filter {
        boolean accepts(String name);

        ResultFilter.Options getOptions();
    }
}

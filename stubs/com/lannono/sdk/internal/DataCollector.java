package com.lannono.sdk.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.datacollector.CollectedData;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): one item of device data that a collector reads on
 * demand ({@link #call}) or hands to a {@link DataSink} under its {@link #getName}, as ScreenInfoCollector implements
 * it; and its filter of what a collection leaves out. It is one of the SDK's collectors (SelectionDataType): its name is
 * its description, and it runs into a collection by handing its value and read time to it. DataCollectionManager runs
 * it as one of a requirement's collectors ({@link #collectAsync}, {@link #stop}), which the UI presenter holds as its
 * active handlers.
 */
public abstract class DataCollector extends SelectionDataType<Object> implements Callable<Object>, RequirementHandler {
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

    /** Reads this item into the collected data; the result completes once it is read, or with the error. */
    @NonNull
    public Deferred<Object> collectAsync(@Nullable Activity activity, @NonNull CollectedData data) {
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred((Job) null);
        try {
            Object value = call();
            data.put(getName(), value);
            done.complete(value);
        } catch (Exception e) {
            done.completeExceptionally(e);
        }
        return done;
    }

    /** An item read at once has nothing to stop. */
    public void stop() {
    }

    /** An item keeps no state between collections. */
    @Override
    public void reset() {
    }

    /** Which items a collection takes, with the options it runs with. */
    public interface Filter extends CollectorConfiguration.Settings {
        boolean accepts(String name);

        ResultFilter.Options getOptions();
    }
}

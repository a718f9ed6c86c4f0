package com.lannono.sdk.internal;

import java.util.Map;

/*
 * Stand-ins and joins for the Callsign SDK parts (vendor code that can't be had) that SessionTask names and no file
 * holds under those names, with the members it calls:
 * TimedCheck is SelectionDataType under the collector names SessionTask overrides (getName is describe,
 * execute(CheckRecorder) is execute(TaskScheduler)); CheckRecorder is TaskScheduler (setResult is putValue,
 * recordDuration putDuration); CheckResult is StringResultValue (of is valueResult, missing errorResult);
 * ValueChecks is CharSequenceUtils (isMissing is isNullOrEmpty); CipherRegistry is PendingRequest's cache and class
 * lookup, which load no string-decoding class; CheckTiming holds when a timed read started, as Stopwatch does.
 */
/** SelectionDataType, as the collectors that name their describe getName and their sink a CheckRecorder. */
abstract class TimedCheck extends SelectionDataType<Object> {
    public abstract String getName();

    protected abstract void execute(CheckRecorder recorder);

    @Override
    public String describe() {
        return getName();
    }

    @Override
    protected void execute(final TaskScheduler scheduler) {
        if (scheduler instanceof CheckRecorder) {
            execute((CheckRecorder) scheduler);
            return;
        }
        execute(new CheckRecorder() {
            @Override
            public void putValue(Object value) {
                scheduler.putValue(value);
            }

            @Override
            public void putDuration(String name, long millis) {
                scheduler.putDuration(name, millis);
            }
        });
    }
}

/** TaskScheduler, under the names a TimedCheck hands its result and its read's duration by. */
interface CheckRecorder extends TaskScheduler {
    default void setResult(CheckResult result) {
        putValue(result);
    }

    default void recordDuration(String name, long millis) {
        putDuration(name, millis);
    }
}

/** StringResultValue: the value read, or why there is none. */
class CheckResult extends StringResultValue {
    static CheckResult of(String value) {
        CheckResult result = new CheckResult();
        result.setValue(value);
        return result;
    }

    static CheckResult missing(String error) {
        CheckResult result = new CheckResult();
        result.setError(error);
        return result;
    }
}

/** When a timed read started (uptime milliseconds). */
final class CheckTiming {
    public long startTime;
}

/** CharSequenceUtils: whether a value read is missing (null or empty). */
class ValueChecks extends CharSequenceUtils {
    static boolean isMissing(String value) {
        return isNullOrEmpty(value);
    }
}

/** PendingRequest's cache of the hidden-string helpers and its class lookup: no string decoder is bundled. */
final class CipherRegistry {
    static final Map<Integer, Object> methods = PendingRequest.methodCache;

    private CipherRegistry() {
    }

    static Object loadClass(int id, int length, char key) {
        return PendingRequest.loadClass(id, length, key);
    }
}

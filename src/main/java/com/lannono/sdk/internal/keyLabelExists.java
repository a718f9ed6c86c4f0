/*
 * Captures the default time zone id and a timestamp from the supplied ValueLookup as a
 * TimeZoneInfo, either returning it from call() or pushing it into a TaskScheduler from execute();
 * both read the zone and the clock afresh on every call.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.TimeZone;

/**
 * Reports the default time zone id together with a time value from the supplied source.
 */
public final class keyLabelExists extends SelectionDataType {
    @NonNull
    private final ValueLookup getDisplayName;

    public keyLabelExists(@NonNull ValueLookup valueLookup) {
        this.getDisplayName = valueLookup;
    }

    @Override
    public final Object call() {
        // currentTimeMillis is unboxed here with longValue, so the lookup must not return null.
        return new TimeZoneInfo(TimeZone.getDefault().getID(), this.getDisplayName.currentTimeMillis().longValue());
    }

    @Override
    public final void execute(@NonNull TaskScheduler scheduler) {
        scheduler.putValue(new TimeZoneInfo(TimeZone.getDefault().getID(), this.getDisplayName.currentTimeMillis().longValue()));
    }

    @Override
    @NonNull
    public final String describe() {
        return "deviceTime";
    }
}

/*
 * Task that reads a flag through featureFlags.initializationComplete.AuthenticatorChallengeData(),
 * wraps it in a BooleanValue, and reports it under the name "screenLockSet". call returns the
 * value directly. execute also times the read with the stopwatch and passes both the value and the
 * elapsed milliseconds to the TaskScheduler.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class ScreenLockSetTask extends SelectionDataType {

    @NonNull
    private FeatureFlagsState featureFlags;

    @NonNull
    private final Stopwatch timing;

    @Override
    @NonNull
    public final String describe() {
        return "screenLockSet";
    }

    @Override
    public final Object call() {
        return BooleanValue.ofValue(this.featureFlags.initializationComplete.AuthenticatorChallengeData());
    }

    @Override
    public final void execute(@NonNull TaskScheduler eventHandler) {
        // Uptime excludes deep sleep and does not jump with wall-clock changes, so the difference
        // is a steady duration; for example, a start of 1000 and an end of 1004 gives 4.
        this.timing.startMillis = SystemClock.uptimeMillis();
        eventHandler.putValue(BooleanValue.ofValue(this.featureFlags.initializationComplete.AuthenticatorChallengeData()));
        eventHandler.putDuration(describe(), SystemClock.uptimeMillis() - this.timing.startMillis);
    }

    public ScreenLockSetTask(@NonNull FeatureFlagsState featureFlags) {
        this.featureFlags = featureFlags;
        // Ensures the shared defaults are initialised.
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        this.timing = new Stopwatch();
    }
}

package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class ScreenLockSetTask extends SelectionDataType {

    @NonNull
    private FeatureFlagsState featureFlags;

    @NonNull
    private final TaskTimer timing;

    @Override
    @NonNull
    public final String getKey() {
        return "screenLockSet";
    }

    @Override
    public final Object call() {
        return BooleanValue.of(this.featureFlags.screenLockStatus.isSet());
    }

    @Override
    public final void collect(@NonNull TaskResultListener eventHandler) {
        this.timing.startTime = SystemClock.uptimeMillis();
        eventHandler.onResult(BooleanValue.of(this.featureFlags.screenLockStatus.isSet()));
        eventHandler.onDuration(getKey(), SystemClock.uptimeMillis() - this.timing.startTime);
    }

    public ScreenLockSetTask(@NonNull FeatureFlagsState featureFlags) {
        this.featureFlags = featureFlags;
        // Ensures the shared defaults are initialised.
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        this.timing = new TaskTimer();
    }
}

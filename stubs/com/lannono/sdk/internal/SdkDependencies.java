package com.lannono.sdk.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Callsign SDK's dependency holder (vendor code that can't be had) under the name
 * SensorDataCollector uses: its main-thread handler is {@link InternalDispatcher}'s, its logger {@link InternalLogger}.
 */
public final class SdkDependencies {
    private static final SdkDependencies INSTANCE = new SdkDependencies();

    private SdkDependencies() {
    }

    @NonNull
    public static SdkDependencies getInstance() {
        InternalDispatcher.ensureInitialized();
        return INSTANCE;
    }

    @NonNull
    public static Handler handler() {
        InternalDispatcher.ensureInitialized();
        return InternalDispatcher.getHandler();
    }

    @NonNull
    public InternalLogger logger() {
        return InternalLogger.getInstance();
    }
}

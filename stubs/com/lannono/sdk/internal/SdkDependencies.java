package com.lannono.sdk.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Callsign SDK's dependency holder (vendor code that can't be had) under the name
 * SensorDataCollector uses (dialogRoot in DefaultBehaviorTracker): its main-thread handler is {@link InternalDispatcher}'s, its logger {@link InternalLogger}.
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

    /** The default display's metrics now (DefaultBehaviorTracker's touch tracker takes them, as dialogRoot's). */
    @NonNull
    public static ScreenMetrics screenMetrics() {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return new ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.density, System.currentTimeMillis());
    }

    /** A new stream of one touch's samples, kept until it is read. */
    @NonNull
    public static io.reactivex.subjects.Subject<TouchSample> createTouchSubject() {
        return io.reactivex.subjects.ReplaySubject.<TouchSample>create().toSerialized();
    }

    @NonNull
    public InternalLogger logger() {
        return InternalLogger.getInstance();
    }
}

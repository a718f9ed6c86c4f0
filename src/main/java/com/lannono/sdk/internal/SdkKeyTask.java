/*
 * Task that reads a value from a TrueIdProvider built over the given KeyStoreManager and the
 * shared EventTracker. call returns that value directly. execute hands the same value to a
 * TaskScheduler together with the time the lookup took, recorded under the label returned by
 * describe.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class SdkKeyTask extends SelectionDataType {

    @NonNull
    private final TrueIdProvider tokenProvider;
    @NonNull
    private final Stopwatch bundle;

    public SdkKeyTask(@NonNull KeyStoreManager keyStore) {
        AppContainer container = AppContainer.Holder.instance;
        this.bundle = new Stopwatch();
        final EventTracker eventTracker = SdkComponents.getInstance().getEventTracker();
        this.tokenProvider = new TrueIdProvider(keyStore, eventTracker);
    }

    @Override
    public final Object call() {
        return tokenProvider.getTrueId();
    }

    @Override
    public final void execute(@NonNull TaskScheduler callback) {
        // The start time is kept in the Stopwatch field rather than a local, so it stays readable
        // after execute returns. uptimeMillis is monotonic: a start of 1000 and an end of 1012
        // record 12 ms under "trueId".
        bundle.startMillis = SystemClock.uptimeMillis();
        callback.putValue(tokenProvider.getTrueId());
        callback.putDuration(describe(), SystemClock.uptimeMillis() - bundle.startMillis);
    }

    @Override
    @NonNull
    public final String describe() {
        return "trueId";
    }
}

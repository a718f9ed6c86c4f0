/*
 * Links a lifecycle owner to behavior capture through a BehaviorChannel. ON_START starts the
 * channel with this object as its callback, and ON_STOP stops it. Touches go straight to the
 * channel. The UI listener is shown once all sensors are ready or timed out, hidden when the data
 * is collected, and controls are re-enabled after a cancel.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

import io.reactivex.Single;

public class LifecycleBehaviorTracker
        implements BehaviorTracker, SensorMonitor.Listener {
    @NonNull
    private final BehaviorTracker.BehaviorUiListener behaviorUiListener;
    @NonNull
    private final BehaviorChannel channel;

    public LifecycleBehaviorTracker(
            @NonNull BehaviorTracker.BehaviorUiListener behaviorUiListener,
            @NonNull BehaviorChannel channel
    ) {
        this.behaviorUiListener = behaviorUiListener;
        this.channel = channel;
    }

    /**
     * Runs only if this object is added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        channel.start(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        channel.stop();
    }

    @Override
    public void recordTouch(@NonNull MotionEvent e) {
        channel.recordTouch(e);
    }

    @Override
    public void initTouch(int x, int y, int xPrecision, int yPrecision) {
        channel.initTouch(x, y, xPrecision, yPrecision);
    }

    @Override
    public void authenticationCancelled() {
        // The channel is cancelled first, and then the controls are enabled again for another
        // attempt.
        channel.cancel();
        final boolean uiEnabled = true;
        behaviorUiListener.setControlUiEnabled(uiEnabled);
    }

    @NonNull
    @Override
    public Single<BehaviorData> stopAndGetData() {
        final boolean uiVisible = false;
        // The behavior UI is hidden before the channel is finished, and then the channel's Single
        // is returned without subscribing; the caller must subscribe to get the data.
        behaviorUiListener.showBehaviorUi(uiVisible);

        channel.finish();
        return channel.collectedData();
    }

    @Override
    public void onAllSensorsReadyOrTimedOut() {
        final boolean uiVisible = true;
        behaviorUiListener.showBehaviorUi(uiVisible);
    }
}

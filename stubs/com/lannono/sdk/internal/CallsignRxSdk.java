package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

/**
 * Stand-in for the Callsign SDK's screen view model (vendor code that can't be had): SdkViewModelFactory makes it
 * with the screen's configuration and behaviour tracker, which it keeps.
 */
public final class CallsignRxSdk extends ViewModel {
    @NonNull public final SdkConfig config;
    @NonNull public final BehaviorTracker behaviorTracker;

    public CallsignRxSdk(@NonNull SdkConfig config, @NonNull BehaviorTracker behaviorTracker) {
        this.config = config;
        this.behaviorTracker = behaviorTracker;
    }
}

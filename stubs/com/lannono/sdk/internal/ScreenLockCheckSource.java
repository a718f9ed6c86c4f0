package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Stand-in for the Callsign SDK's screen-lock source (vendor code that can't be had): whether the device has a
 * screen lock, as ScreenLockCheckUseCase answers it.
 */
public interface ScreenLockCheckSource {
    @NonNull
    Single<Boolean> observeScreenLocked();
}

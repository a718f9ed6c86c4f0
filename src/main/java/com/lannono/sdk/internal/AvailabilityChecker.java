/*
 * Declares a check whose boolean answer arrives later as a single RxJava result.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface AvailabilityChecker {
    @NonNull
    Single<Boolean> getDisplayValue();
}

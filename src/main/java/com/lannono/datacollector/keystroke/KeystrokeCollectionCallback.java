package com.lannono.datacollector.keystroke;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;

/**
 * Used to answer events during keystroke data collection.
 */
public interface KeystrokeCollectionCallback {
    /**
     * Called when collection has been completed.
     */
    void onComplete();

    /**
     * Called when some error occurs during keystroke collection.
     *
     * @param errorCode     error code of occurred error.
     * @param developerInfo descriptive message for developer.
     */
    void onError(@NonNull CallsignError errorCode, @Nullable String developerInfo);
}

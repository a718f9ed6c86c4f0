/*
 * Callback contract, extending BaseListener, through which an implementer receives errors,
 * successful results with their payloads, resets, named string values and changes to the
 * sensor-tracking configuration.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

public interface PreferenceListener extends BaseListener {
    void onError(@NonNull AuthMechanismMode action, DataCollectorRequirementData$Creator payload);

    void onSuccess(@NonNull String action, @NonNull ResultPayload payload);

    void onReset();

    void onName(@NonNull String action, @NonNull String payload);

    void onSensorChanged(@NonNull SensorTrackerConfig.Sensor listener);
}

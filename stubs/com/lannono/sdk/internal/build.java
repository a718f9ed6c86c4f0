package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

/**
 * Stand-in: the obfuscated name under which withLastBoundTimestamp extends the sensor tracker, {@link SensorTracker}.
 */
public class build extends SensorTracker {
    public build(@NonNull SensorManager sensorManager, @NonNull Sensor sensor, @NonNull getCallsignBundle bundle,
                 @NonNull SensorTrackerConfig config) {
        super(sensorManager, sensor, bundle, config);
    }
}

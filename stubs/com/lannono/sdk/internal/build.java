package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Callsign SDK's sensor tracker (vendor code that can't be had), under the obfuscated name that
 * withLastBoundTimestamp extends: {@link #getDisplayValue()} starts listening to the sensor at the configured
 * sampling rate; each reading ({@link #getDisplayName(float[])}, the sensor's own values unless a subclass derives
 * others) is kept, the latest as {@link #lastValues}.
 */
public class build implements SensorEventListener {
    @NonNull
    final SensorManager sensorManager;

    @NonNull
    final Sensor sensor;

    @NonNull
    final getCallsignBundle bundle;

    @NonNull
    final SensorTrackerConfig config;

    @Nullable
    float[] lastValues;

    @NonNull
    final List<float[]> readings = new ArrayList<>();

    public build(@NonNull SensorManager sensorManager, @NonNull Sensor sensor, @NonNull getCallsignBundle bundle,
                 @NonNull SensorTrackerConfig config) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.bundle = bundle;
        this.config = config;
    }

    void getDisplayValue() {
        sensorManager.registerListener(this, sensor, config.getSamplingRate().getSystemValue());
    }

    final void getDisplayName(@NonNull float[] values) {
        lastValues = values.clone();
        readings.add(lastValues);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        getDisplayName(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Callsign SDK's sensor tracker (vendor code that can't be had), which SensorDataCollector drives
 * and withLastBoundTimestamp extends (under the obfuscated name {@link build}): {@link #startListening()} listens to
 * the sensor at the configured sampling rate; each reading ({@link #getDisplayName(float[])}, the sensor's own values
 * unless a subclass derives others) is kept as {@link #lastValues}, and while tracking is started it is recorded with
 * its time since the shared clock's start. The first reading after {@link #ready} was cleared sets it and tells the
 * {@link #owner} that this sensor's recording came in.
 */
public class SensorTracker implements SensorEventListener {
    public enum State { TRACKING_STOPPED, SENSOR_STOPPED, TRACKING_STARTED, TRACKING_STARTED_KEEP_DATA }

    /** Told when a tracker's recording came in. */
    public interface Callback {
        void onRecordingCollected();
    }

    @NonNull
    final SensorManager sensorManager;

    @Nullable
    final Sensor sensor;

    @NonNull
    final getCallsignBundle bundle;

    @NonNull
    final SensorTrackerConfig config;

    @NonNull
    final AtomicBoolean ready = new AtomicBoolean();

    @NonNull
    State state = State.TRACKING_STOPPED;

    @Nullable
    Callback owner;

    @Nullable
    float[] lastValues;

    @Nullable
    SensorReading lastReading;

    @NonNull
    final List<SensorReading> readings = new ArrayList<>();

    public SensorTracker(@NonNull SensorManager sensorManager, @Nullable Sensor sensor,
                         @NonNull getCallsignBundle bundle, @NonNull SensorTrackerConfig config) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.bundle = bundle;
        this.config = config;
    }

    void startListening() {
        state = State.TRACKING_STARTED;
        getDisplayValue();
    }

    void getDisplayValue() {
        sensorManager.registerListener(this, sensor, config.getSamplingRate().getSystemValue());
    }

    final void getDisplayName(@NonNull float[] values) {
        lastValues = values.clone();
        if (state == State.TRACKING_STARTED || state == State.TRACKING_STARTED_KEEP_DATA) {
            lastReading = new SensorReading(SystemClock.uptimeMillis() - bundle.getId, lastValues);
            readings.add(lastReading);
        }
        if (!ready.getAndSet(true) && owner != null) {
            owner.onRecordingCollected();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        getDisplayName(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

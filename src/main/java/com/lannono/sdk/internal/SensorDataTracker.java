/*
 * Listens to one Android sensor and turns readings into timestamped samples with rounded x, y and
 * z values. startSensor registers the listener and sets the state to SENSOR_STARTED. The first
 * reading moves the state to SENSOR_READY and notifies readyListener. Samples go into results only
 * while the state is one of the two tracking states.
 */
package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorDataTracker implements SensorEventListener {

    @NonNull
    final SensorManager sensorManager;
    @Nullable
    final Sensor sensor;
    @NonNull
    private final CallsignBundle callsignBundle;
    @NonNull
    private final SensorTrackerConfig config;
    @Nullable
    float[] lastValues;
    @Nullable
    ReadyListener readyListener;
    SensorState state = SensorState.SENSOR_STOPPED;
    @NonNull
    final ArrayDeque<RequirementsCombinationResult> results = new ArrayDeque<>(100);
    @NonNull
    final AtomicBoolean sensorReady = new AtomicBoolean(false);
    private int maxSize = 20;

    public SensorDataTracker(@NonNull SensorManager sensorManager, @Nullable Sensor sensor, @NonNull CallsignBundle callsignBundle, @NonNull SensorTrackerConfig config) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.callsignBundle = callsignBundle;
        this.config = config;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        onValues(sensorEvent.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private void markReady() {
        // Runs on every reading but acts only once per start. sensorReady stays true until
        // startSensor clears it, and a stopped tracker is never marked ready.
        if (!sensorReady.get() && state != SensorState.SENSOR_STOPPED) {
            state = SensorState.SENSOR_READY;

            sensorReady.set(true);
            ReadyListener listener = readyListener;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    void startSensor() {
        sensorReady.set(false);
        state = SensorState.SENSOR_STARTED;
        // Registers this object itself, so readings arrive through onSensorChanged at the sampling
        // rate given by the config.
        sensorManager.registerListener(SensorDataTracker.this,
                sensor, config.getSamplingRate().getSystemValue());
        InternalLogger.getInstance().log();
        String channel = LogChannel.NAME;
    }

    final void onValues(@NonNull float[] values) {

        markReady();

        // Keeps the latest reading in every state, even when nothing is recorded.
        lastValues = values;
        // In all other states, including SENSOR_READY, nothing is added to results.
        switch (state) {
            case TRACKING_STARTED:
                record(false, values);
                break;
            case TRACKING_STARTED_KEEP_DATA:
                record(true, values);
                break;
        }
    }

    private void record(boolean keepData, @NonNull float[] values) {

        // Without keepData the buffer works as a sliding window of maxSize samples
        if (!keepData && results.size() >= maxSize) {

            // Example: with maxSize 20 and 20 samples held, the oldest sample is dropped before
            // the 21st is added, so the size stays at 20. In keep-data mode the deque grows
            // without this limit.
            results.removeFirst();
        }

        RequirementsCombinationResult data = toResult(values);
        results.add(data);
    }

    @NonNull
    private RequirementsCombinationResult toResult(@NonNull float[] values) {
        // Counts milliseconds since callsignBundle.startUptimeMillis on the uptime clock, which
        // changes to wall-clock time do not move.
        long timestamp = SystemClock.uptimeMillis() - callsignBundle.startUptimeMillis;

        // Rounds each axis to five decimals; for example, 9.806652 becomes round(980665.2) /
        // 100000 = 9.80665. The values array needs at least three entries.
        float roundX = Math.round(100000.0f * values[0]) / 100000.0f;
        float roundY = Math.round(100000.0f * values[1]) / 100000.0f;
        float roundZ = Math.round(100000.0f * values[2]) / 100000.0f;

        return new RequirementsCombinationResult(timestamp, roundX, roundY, roundZ);
    }

    enum SensorState {
        SENSOR_STARTED,
        SENSOR_READY,
        TRACKING_STARTED,
        TRACKING_STARTED_KEEP_DATA,
        TRACKING_STOPPED,
        SENSOR_STOPPED,
    }

    /**
     * Called when the first values arrive and the sensor is ready
     */
    interface ReadyListener {

        void onReady();
    }
}

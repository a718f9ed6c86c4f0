/*
 * Collects motion-sensor readings and touch samples for one tracking session and returns them
 * merged into a BehaviorData. A single TrackingClock is shared by every sensor collector, the
 * touch tracker and the input tracker, and start() sets its startUptime, so call start() before
 * samples arrive. The first touch of a session restarts sensor tracking through the group's task
 * queue. pause(), stop() and reset() each act on the sensor group and zero both counters, so the
 * next touch is treated as a first touch again. The observe methods pair the sensor group's
 * results() with either input events or touch samples.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import com.lannono.datacollector.behavior.SensorTrackerConfig
import com.lannono.sdk.internal.BehaviorParts.TouchTracker
import io.reactivex.Single
import java.util.ArrayList

internal class DefaultBehaviorTracker @JvmOverloads constructor(
    context: Context,
    config: SensorTrackerConfig = defaultConfig
) : BehaviorTracker {
    private val appContainer: AppContainer = AppContainer.Holder.instance
    /**
     * This clock is passed to every collector and tracker below, so all of their timestamps share
     * the base that start() sets.
     */
    private val sensorBundle: TrackingClock = TrackingClock()
    private val sensorStatus: SensorGroup
    private val touchData: TouchTracker

    @JvmField
    val inputData: InputEventTracker

    init {
        val sensors = config.sensors
        // An empty sensor set gives a SensorGroup with no collectors and never looks up the
        // SensorManager.
        val resultCollector =
            if (sensors.isEmpty()) {
                SensorGroup()
            } else {
                val formatTypes = ArrayList<SensorCollector>()
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

                if (sensors.contains(SensorTrackerConfig.Sensor.LINEAR_ACCELERATION)) {
                    // getDefaultSensor returns null when the device lacks that sensor, and the
                    // value is passed to the collector unchecked.
                    val linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
                    val linearCollector = SensorCollector(sensorManager, linearAccelerationSensor, sensorBundle, config)
                    formatTypes.add(linearCollector)
                }

                if (sensors.contains(SensorTrackerConfig.Sensor.GYROSCOPE)) {
                    val gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                    val gyroscopeCollector = SensorCollector(sensorManager, gyroscopeSensor, sensorBundle, config)
                    formatTypes.add(gyroscopeCollector)
                }

                // Orientation is derived from the magnetic field collector, so that one is created for either sensor
                if (sensors.contains(SensorTrackerConfig.Sensor.MAGNETIC_FIELD) ||
                    sensors.contains(SensorTrackerConfig.Sensor.ORIENTATION)
                ) {
                    val magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                    val magneticCollector = SensorCollector(sensorManager, magneticFieldSensor, sensorBundle, config)
                    // With ORIENTATION requested alone, the magnetic collector is not in the group
                    // and is used only through the orientation collector.
                    if (sensors.contains(SensorTrackerConfig.Sensor.MAGNETIC_FIELD)) {
                        formatTypes.add(magneticCollector)
                    }

                    if (sensors.contains(SensorTrackerConfig.Sensor.ORIENTATION)) {
                        // Orientation pairs accelerometer readings with the magnetic collector
                        // built above.
                        val orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                        val orientationCollector = OrientationCollector(
                            config,
                            sensorManager,
                            orientationSensor,
                            magneticCollector,
                            sensorBundle
                        )
                        formatTypes.add(orientationCollector)
                    }
                }

                // Collectors enter the group in a fixed order: linear acceleration, gyroscope,
                // magnetic field, orientation.
                SensorGroup(*formatTypes.toTypedArray())
            }
        sensorStatus = resultCollector
        // This listener is fired by onTouchEvent when a session's first single-pointer touch
        // arrives, and it restarts sensor tracking.
        val androidOS = TouchTracker.FirstTouchListener { restartSensorTracking() }
        dialogRoot.getInstance()
        val factory = dialogRoot.screenMetrics()
        val state = ScreenMetrics.density(context.resources)
        touchData = TouchTracker(
            factory,
            sensorBundle,
            state,
            androidOS
        )
        inputData = InputEventTracker(sensorBundle)
    }

    companion object {
        private val defaultConfig: SensorTrackerConfig

        init {
            val builder = SensorTrackerConfig.Builder()
            builder.sensors.add(SensorTrackerConfig.Sensor.LINEAR_ACCELERATION)
            builder.sensors.add(SensorTrackerConfig.Sensor.GYROSCOPE)
            builder.sensors.add(SensorTrackerConfig.Sensor.MAGNETIC_FIELD)
            builder.sensors.add(SensorTrackerConfig.Sensor.ORIENTATION)
            val rate = SensorTrackerConfig.SamplingRate.GAME
            builder.samplingRate = rate
            defaultConfig = SensorTrackerConfig(builder.sensors, rate)
        }
    }

    override fun reset() {
        // The pending data is cleared while holding the group's lock, so no other code holding
        // that lock sees it half-reset.
        synchronized(sensorStatus.lock) {
            sensorStatus.pendingData = null
        }
        // Sensors are unregistered before the collected data is cleared.
        sensorStatus.execute(sensorStatus.UnregisterTask())
        sensorStatus.execute(sensorStatus.ClearTask())
        touchData.touchCount.set(0)
        inputData.eventCount.set(0)
    }

    override fun stop() {
        sensorStatus.execute(sensorStatus.StopTask())
        // The listener is dropped and the 2000 ms timeout removed, so a timeout that is still
        // queued cannot fire after stop.
        sensorStatus.listener = null
        sensorStatus.handler.removeCallbacks(sensorStatus.timeoutRunnable)
        touchData.touchCount.set(0)
        inputData.eventCount.set(0)
    }

    override fun pause() {
        // Buffered readings are flushed before unregistering, so they stay in the results.
        SensorGroup.flush(sensorStatus)
        sensorStatus.execute(sensorStatus.UnregisterTask())
        touchData.touchCount.set(0)
        inputData.eventCount.set(0)
    }

    override fun start(
        orientationMode: SensorDataCollector.OnAllSensorsReady?
    ) {
        // SystemClock.uptimeMillis is the time base of MotionEvent event times, so touch
        // timestamps become offsets from this moment.
        sensorBundle.startUptime = SystemClock.uptimeMillis()
        sensorStatus.listener = orientationMode
        // Unless stop() removes it first, the timeout runnable runs 2000 ms after start.
        sensorStatus.handler.postDelayed(sensorStatus.timeoutRunnable, 2000L)
        sensorStatus.execute(sensorStatus.StartTask())
    }

    fun restartSensorTracking() {
        sensorStatus.execute(sensorStatus.RestartTask())
    }

    override fun setTouchArea(offset: Int, consumed: Int, unconsumed: Int, padding: Int) {
        touchData.touchArea = TouchSample.Area(
            offset,
            consumed,
            unconsumed,
            padding
        )
    }

    override fun onTouchEvent(data: MotionEvent) {
        // Only a single-pointer ACTION_DOWN counts as a new gesture, and a count of 1 means the
        // session's first touch, which opens a new touch subject and fires the first-touch
        // listener.
        if (data.action == MotionEvent.ACTION_DOWN && data.pointerCount == 1) {
            if (touchData.touchCount.incrementAndGet() == 1) {
                dialogRoot.getInstance()
                touchData.touchEvents = dialogRoot.createTouchSubject()
                touchData.firstTouchListener?.onFirstTouch()
            }
        }

        // Only events whose action index is 0 are recorded. Batched historical points are emitted
        // oldest first, then the current point. Each time is the event time minus startUptime,
        // e.g. 15000 − 12000 = 3000 ms, and each sample is tagged with the current gesture count.
        if (data.actionIndex == 0) {
            if (touchData.touchEvents != null) {
                val historySize = data.historySize
                for (offset in 0 until historySize) {
                    touchData.touchEvents.onNext(
                        TouchSample(
                            data.getHistoricalEventTime(offset) - touchData.clock.startUptime,
                            data.getHistoricalX(offset),
                            data.getHistoricalY(offset),
                            data.getHistoricalTouchMajor(offset),
                            data.getHistoricalTouchMinor(offset),
                            data.getHistoricalSize(offset),
                            touchData.touchCount.get()
                        )
                    )
                }
                touchData.touchEvents.onNext(
                    TouchSample(
                        data.eventTime - touchData.clock.startUptime,
                        data.x,
                        data.y,
                        data.touchMajor,
                        data.touchMinor,
                        data.size,
                        touchData.touchCount.get()
                    )
                )
            }
        }
    }

    fun observeResults(): Single<BehaviorData> {
        val collector = sensorStatus.results()
        // If an input event stream exists, it is completed before its generatedComponent() Single
        // is taken; otherwise the input list is empty.
        val rollingQueue = if (inputData.events != null) {
            inputData.events?.onComplete()
            inputData.events!!.generatedComponent()
        } else {
            Single.just(emptyList<InputSample>())
        }
        // The sensor results, the input list and BehaviorData::withInputs are all passed to I.
        return collector.I(rollingQueue, BehaviorData::withInputs)
    }

    override fun observeTouchResults(): Single<BehaviorData> {
        val collector = sensorStatus.results()
        val rollingQueue = touchData.observeTouches()
        // The sensor results, the touch samples and BehaviorData::withTouches are all passed to I.
        return collector.I(rollingQueue, BehaviorData::withTouches)
    }
}

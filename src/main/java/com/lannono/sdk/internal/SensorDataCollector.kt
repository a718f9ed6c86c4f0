/*
 * Coordinates a fixed set of SensorDataTrackers. ActivateTracker starts each sensor and registers
 * this collector as its ready listener; onReady, or the onComplete timeout runnable, then moves
 * trackers into tracking and notifies readyListener. updatePreference gathers each tracker's
 * readings into a capped DynamicData snapshot under lock, and preferenceStream later hands that
 * snapshot out. The inner SensorAction classes change one tracker by index and are applied through
 * forEachTracker, which skips trackers with no sensor.
 */
package com.lannono.sdk.internal

import android.hardware.Sensor
import android.os.Handler
import io.reactivex.Single

class SensorDataCollector(vararg val trackers: SensorDataTracker) :
    SensorDataTracker.ReadyListener {

    /**
     * Last snapshot built by updatePreference; it is null until the first build, and the shown
     * code reads and writes it only while holding lock.
     */
    internal var latestPreference: DynamicData? = null
    internal val lock = Any()

    init {
        // Runs before the handler and logger initialisers below, because Kotlin runs init blocks
        // and property initialisers in declaration order.
        SdkDependencies.getInstance()
    }

    val handler: Handler = SdkDependencies.handler()

    private val biometric = SdkDependencies.getInstance().logger()

    /**
     * Timeout body: notifyIfReady forces readiness only if some tracker has still not reported.
     */
    val onComplete = Runnable { notifyIfReady(this) }

    private fun getSensorReadings(sensorType: Int): List<SensorReading> {
        // Takes the first tracker whose sensor type matches; a tracker with a null sensor never
        // matches, so a missing sensor yields an empty list. toList builds a new list, so clearing
        // the tracker's results later does not change the snapshot.
        val tracker = trackers.firstOrNull { it.sensor?.type == sensorType }
        return tracker?.results?.toList() ?: emptyList()
    }

    fun preferenceStream(): Single<DynamicData> {
        // Falls back to a default, empty DynamicData when no snapshot has been built yet, so the
        // stream always emits one value.
        return synchronized(lock) {
            val current = latestPreference
            if (current != null) {
                Single.just(current)
            } else {
                Single.just(DynamicData())
            }
        }
    }

    /**
     * A tracker without a sensor counts as ready, so an empty tracker set is also all ready.
     */
    private fun allReady() = trackers.all { it.sensor == null || it.sensorReady.get() }

    private fun forEachTracker(action: SensorAction) {
        trackers.forEachIndexed { index, tracker ->
            if (tracker.sensor != null) {
                action.onIndex(index)
            }
        }
    }

    override fun onReady() {
        // Check if measured recording period was collected from an attached sensor.
        // If it was received from all attached sensors, restart tracking and notify the listener.
        if (allReady()) {
            InternalLogger.getInstance().log()
            // Only trackers whose sensorReady flag is set move to TRACKING_STARTED here.
            forEachTracker(StartTracking())
            readyListener?.onAllSensorsReadyOrTimedOut()

        }
    }

    var readyListener: OnAllSensorsReady? = null

    interface OnAllSensorsReady {
        fun onAllSensorsReadyOrTimedOut()
    }

    companion object {
        /**
         * Holds the collector's lock so preferenceStream never sees a half-built snapshot. Note
         * the mapping: TYPE_LINEAR_ACCELERATION readings fill the accelerometer field and
         * TYPE_ACCELEROMETER readings fill orientation.
         */
        fun updatePreference(status: SensorDataCollector) = synchronized(status.lock) {
            val accelerometerRecordingList = status.getSensorReadings(Sensor.TYPE_LINEAR_ACCELERATION)
            val gyroscopeRecordingList = status.getSensorReadings(Sensor.TYPE_GYROSCOPE)

            val magneticFieldRecordingList = status.getSensorReadings(Sensor.TYPE_MAGNETIC_FIELD)

            val orientationRecordingList = status.getSensorReadings(Sensor.TYPE_ACCELEROMETER)

            val rawPreference = DynamicData(
                accelerometer = accelerometerRecordingList,
                gyroscope = gyroscopeRecordingList,
                magneticField = magneticFieldRecordingList,
                orientation = orientationRecordingList,
            )

            val accelCount = rawPreference.accelerometer.size
            val gyroCount = rawPreference.gyroscope.size
            val orientationCount = rawPreference.orientation.size
            val magFieldCount = rawPreference.magneticField.size
            val totalSize = accelCount + gyroCount + orientationCount + magFieldCount

            // Cap if needed
            status.latestPreference = if (totalSize > 45_000) {
                // Scales every stream by the same factor so the total falls to about 45,000. With
                // 60,000 readings, factor = 1 - 15,000/60,000 = 0.75, so a 20,000-entry list keeps
                // its first 15,000. toInt truncates, so the total can end slightly below the cap.
                val factor = 1f - (totalSize - 45_000).toFloat() / totalSize
                rawPreference.copy(
                    accelerometer = rawPreference.accelerometer.take((accelCount * factor).toInt()),
                    gyroscope = rawPreference.gyroscope.take((gyroCount * factor).toInt()),
                    orientation = rawPreference.orientation.take((orientationCount * factor).toInt()),
                    magneticField = rawPreference.magneticField.take((magFieldCount * factor).toInt()),
                )
            } else {
                rawPreference
            }
            Unit
        }

        // Timeout path: if not every sensor has reported, marks all trackers as ready and notifies the listener.
        private fun notifyIfReady(status: SensorDataCollector) {
            if (!status.allReady()) {
                // MarkReady must run first, because StartTracking checks sensorReady; in this
                // order every attached tracker reaches TRACKING_STARTED.
                status.forEachTracker(status.MarkReady())
                status.forEachTracker(status.StartTracking())
                InternalLogger.getInstance().log()
                status.readyListener?.onAllSensorsReadyOrTimedOut()
            }
        }
    }

    interface SensorAction {
        fun onIndex(index: Int)
    }

    /**
     * Stops tracking and drops the tracker's results and last values, but leaves sensorReady
     * unchanged and does not unregister its listener.
     */
    inner class ResetTracker : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].apply {
                state = SensorDataTracker.SensorState.TRACKING_STOPPED
                results.clear()
                lastValues = null
                SdkDependencies.getInstance().logger()?.let { scope ->
                    val s = BehaviorCollector.TAG
                    s
                }
            }
        }
    }

    /**
     * Starts the tracker's sensor and makes this collector its ready listener, so the tracker's
     * readiness can later reach onReady.
     */
    inner class ActivateTracker : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].startSensor()
            trackers[index].readyListener = this@SensorDataCollector
        }
    }

    /**
     * Full shutdown for one tracker: it clears sensorReady so allReady waits for it again,
     * unregisters it from its SensorManager and drops buffered data.
     */
    inner class SensorStopAction : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].apply {
                sensorReady.set(false)
                state = SensorDataTracker.SensorState.SENSOR_STOPPED
                sensorManager.unregisterListener(
                    this
                )
                results.clear()
                lastValues = null
                SdkDependencies.getInstance().logger()?.let { scope ->
                    val s = BehaviorCollector.TAG
                    s
                }
            }
        }
    }

    /**
     * Lets the timeout path treat a tracker as ready without it having reported.
     */
    inner class MarkReady : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].sensorReady.set(true)
        }
    }

    /**
     * Trackers whose sensorReady is false keep their current state.
     */
    inner class StartTracking : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].apply {
                if (sensorReady.get()) {
                    state = SensorDataTracker.SensorState.TRACKING_STARTED
                    SdkDependencies.getInstance().logger()?.let { scope ->
                        val s = BehaviorCollector.TAG
                        s
                    }
                }
            }
        }
    }

    /**
     * Same as StartTracking except for the TRACKING_STARTED_KEEP_DATA state; trackers not yet
     * ready are left as they are.
     */
    inner class StartTrackingKeepData : SensorAction {
        override fun onIndex(index: Int) {
            trackers[index].apply {
                if (sensorReady.get()) {
                    state = SensorDataTracker.SensorState.TRACKING_STARTED_KEEP_DATA
                    SdkDependencies.getInstance().logger()?.let { scope ->
                        val s = BehaviorCollector.TAG
                        s
                    }
                }
            }
        }
    }
}

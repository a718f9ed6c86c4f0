package com.lannono.sdk.internal

import android.view.MotionEvent
import io.reactivex.Single

// Stand-ins for the Callsign SDK's behaviour-tracking core (vendor code that can't be had): the
// record one authentication collects and the channel and sensor monitor the bundled tracker talks
// to, with the members the bundled files call.

/** The touch and input samples that one authentication collected. */
data class BehaviorData(
    val touches: List<TouchSample> = emptyList(),
    val events: List<InputSample> = emptyList(),
)

/** One touch: its time since tracking started, position, touch ellipse, size and which touch it belongs to. */
data class TouchSample(
    val time: Long,
    val x: Float,
    val y: Float,
    val touchMajor: Float,
    val touchMinor: Float,
    val size: Float,
    val touchCount: Int,
) {
    /** The area touches are measured in. */
    data class Area(val width: Int, val height: Int, val left: Int, val top: Int)
}

/** One input event. */
class InputSample

/** Where a tracker sends touches and from which it takes the collected record. */
interface BehaviorChannel {
    fun start(listener: SensorMonitor.Listener)
    fun stop()
    fun recordTouch(event: MotionEvent)
    fun initTouch(width: Int, height: Int, left: Int, top: Int)
    fun cancel()
    fun finish()
    fun collectedData(): Single<BehaviorData>
}

/** Watches the motion sensors a tracker reads. */
interface SensorMonitor {
    /** Told once every sensor is ready or has timed out: the sensor collector's own listener. */
    interface Listener : SensorDataCollector.OnAllSensorsReady
}

package com.lannono.sdk.internal

import android.view.MotionEvent
import com.lannono.datacollector.behavior.SourceUi
import io.reactivex.Single

// Stand-ins for the Callsign SDK's behaviour-tracking core (vendor code that can't be had): the
// record one authentication collects and the channel and sensor monitor the bundled tracker talks
// to, with the members the bundled files call.

/** The touch and input samples and the sensor readings that one authentication collected. */
data class BehaviorData(
    val touches: List<TouchSample> = emptyList(),
    val events: List<InputSample> = emptyList(),
    val readings: DynamicData = DynamicData(),
) {
    /** The screen the behaviour was collected on, which DataCollectionManager sets before it sends the record. */
    private var sourceUi: SourceUi? = null

    fun setSourceUi(sourceUi: SourceUi) {
        this.sourceUi = sourceUi
    }
}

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

/**
 * Where a tracker sends touches and from which it takes the collected record: DefaultBehaviorTracker
 * implements it under its own names (BehaviorTracker there); LifecycleBehaviorTracker's names hand on to them.
 */
interface BehaviorChannel {
    fun start(orientationMode: SensorDataCollector.OnAllSensorsReady?)
    fun stop()
    fun onTouchEvent(data: MotionEvent)
    fun setTouchArea(offset: Int, consumed: Int, unconsumed: Int, padding: Int)
    fun reset()
    fun pause()
    fun observeTouchResults(): Single<BehaviorData>

    fun recordTouch(event: MotionEvent) = onTouchEvent(event)
    fun initTouch(width: Int, height: Int, left: Int, top: Int) = setTouchArea(width, height, left, top)
    fun cancel() = reset()
    fun finish() = pause()
    fun collectedData(): Single<BehaviorData> = observeTouchResults()
}

/** Watches the motion sensors a tracker reads. */
interface SensorMonitor {
    /** Told once every sensor is ready or has timed out: the sensor collector's own listener. */
    interface Listener : SensorDataCollector.OnAllSensorsReady
}

package com.lannono.sdk.internal

import android.view.MotionEvent
import io.reactivex.Single

/**
 * Stand-in for the Callsign SDK's behaviour collector (vendor code that can't be had), the type that
 * NoOpBehaviorCollector implements and SensorDataCollector logs under: it starts, stops and resets collection,
 * takes touches and the touch area's bounds, hands out the collected DynamicData and tells a listener when the
 * sensors are ready.
 */
interface BehaviorCollector {
    fun start()
    fun stop()
    fun reset()
    fun onTouchEvent(event: MotionEvent)
    fun onBoundsChanged(first: Int, second: Int, third: Int, fourth: Int)
    fun collectData(): Single<DynamicData>
    fun setReadyListener(data: SensorDataCollector.OnAllSensorsReady?)

    companion object {
        const val TAG = "BehaviorCollector"
    }
}

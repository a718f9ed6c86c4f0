/*
 * Implements BehaviorCollector with every lifecycle, touch, bounds and listener method doing
 * nothing.
 */
package com.lannono.sdk.internal

import android.view.MotionEvent
import io.reactivex.Single

class NoOpBehaviorCollector : BehaviorCollector {
    override fun start() {}
    override fun stop() {}
    override fun reset() {}
    override fun onTouchEvent(event: MotionEvent) {}
    override fun onBoundsChanged(first: Int, second: Int, third: Int, fourth: Int) {}
    /**
     * Still emits one DynamicData with all defaults, so subscribers get a non-null value with
     * empty lists.
     */
    override fun collectData() =
        Single.just(DynamicData())

    override fun setReadyListener(data: SensorDataCollector.OnAllSensorsReady?) {}

}

package com.lannono.sdk.internal

import android.os.SystemClock

class CSXStorage(
    private val featureFlags: FeatureFlagsState
) : SelectionDataType<BooleanValue>() {

    private val message: String = "developer options check failed: "
    private val timer: CallTimer = CallTimer()

    init {
        // Touches the defaults singleton so that it is initialised.
        CallsignDefaults.Holder.INSTANCE
    }

    /**
     * Recomputed on every read. A DataCollectionException from the flag becomes an error value
     * prefixed with message instead of propagating.
     */
    private val value: BooleanValue
        get() {
            return try {
                val isEnabled = featureFlags.developerOptionsCheck.d() as Boolean
                BooleanValue.fromValue(isEnabled)
            } catch (response: DataCollectionException) {
                BooleanValue.fromError(message + response)
            }
        }

    override fun call(): BooleanValue = value

    override fun getValue(metrics: MetricsSink) {
        timer.startTime = SystemClock.uptimeMillis()
        metrics.setValue(value = value)
        // Covers exactly one read of value, e.g. start 1000 ms and end 1003 ms record 3 under id.
        val elapsed = SystemClock.uptimeMillis() - timer.startTime
        metrics.setExecutionTime(key = id, value = elapsed)
    }

    override val id: String
        get() = "developerOptionsEnabled"
}

/*
 * Reads a feature flag as a BooleanValue reported under the key developerOptionsEnabled. The value
 * getter blocks on flagTwo and turns a DataCollectionException into an error value; call returns
 * that value directly, while execute also times the read.
 */
package com.lannono.sdk.internal

import android.os.SystemClock

internal class CSXStorage(
    private val featureFlags: FeatureFlagsState
) : SelectionDataType<BooleanValue>() {

    private val message: String = "developer options check failed: "
    private val timer: Stopwatch = Stopwatch()

    init {
        // Touches the defaults singleton so that it is initialised.
        CallsignDefaults.Holder.INSTANCE
    }

    private val value: BooleanValue
        get() {
            return try {
                // Blocks the calling thread until the flag yields; only DataCollectionException is
                // turned into an error value, and other exceptions propagate.
                val isEnabled = featureFlags.flagTwo.blockingGet() as Boolean
                BooleanValue.ofValue(isEnabled)
            } catch (response: DataCollectionException) {
                BooleanValue.ofError(message + response)
            }
        }

    override fun call(): BooleanValue = value

    override fun execute(metrics: TaskScheduler) {
        timer.startMillis = SystemClock.uptimeMillis()
        metrics.putValue(value)
        // Elapsed uptime in milliseconds; for example, a start of 1000 and an end of 1015 records
        // 15.
        val elapsed = SystemClock.uptimeMillis() - timer.startMillis
        metrics.putDuration(describe(), elapsed)
    }

    override fun describe(): String =
        "developerOptionsEnabled"
}

package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's service container (vendor code that can't be had) under the name
 * BehaviorDataCollector uses: its holder hands out the shared BiometricHelper.
 */
object ServiceContainer {
    @JvmStatic
    fun holder(): ServiceContainer = this

    val biometricHelper: BiometricHelper
        get() = BiometricHelper
}

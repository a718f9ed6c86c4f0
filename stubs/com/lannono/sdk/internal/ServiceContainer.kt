package com.lannono.sdk.internal

import io.reactivex.subjects.SingleSubject

/**
 * Stand-in for the Callsign SDK's service container (vendor code that can't be had) under the name
 * BehaviorDataCollector uses: its holder hands out the shared BiometricHelper, and each flow's callback
 * (BoundAuthenticators) a subject of its own for the flow's one result.
 */
object ServiceContainer {
    @JvmStatic
    fun holder(): ServiceContainer = this

    val biometricHelper: BiometricHelper
        get() = BiometricHelper

    @JvmStatic
    fun <T : Any> userIdSubject(): SingleSubject<T> = SingleSubject.create()
}

package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's provider of its logger (vendor code that can't be had).
 */
class DisplayProvider private constructor() {
    private val logger = BiometricLogger()

    fun getLogger(): BiometricLogger = logger

    companion object {
        private val instance = DisplayProvider()

        @JvmStatic
        fun getInstance(): DisplayProvider = instance
    }
}

package com.lannono.sdk.internal

import android.util.Log

/**
 * Stand-in for the Callsign SDK's event logger (vendor code that can't be had): writes to the
 * Android log.
 */
class BiometricLogger {
    companion object {
        @JvmStatic
        fun logUnexpectedData() {
            Log.w("Callsign", "Unexpected broadcast data")
        }
    }
}

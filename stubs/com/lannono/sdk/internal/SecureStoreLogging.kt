package com.lannono.sdk.internal

import android.util.Log

/**
 * Stand-ins for the Callsign SDK's secure-store logging (vendor code that can't be had): its logger
 * is the SDK's InternalLogger, an entry is a code and a message, and the migration tracker notes
 * each step of moving ids from the native store.
 */
typealias Logger = InternalLogger

data class LogEntry(val code: Int, val message: String)

class MigrationTracker {
    companion object {
        @JvmStatic
        fun trace() {
            Log.d("Callsign", "secure store migration step")
        }
    }
}

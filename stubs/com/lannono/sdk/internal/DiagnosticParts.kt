package com.lannono.sdk.internal

import android.content.SharedPreferences
import com.google.gson.Gson
import runtime.RuntimeContext

/*
 * Stand-ins for the Callsign SDK's diagnostics parts (vendor code that can't be had) that DiagnosticRecorder names:
 * its clock, its record and the buffer of records, the summary it writes, the encoder it hands the report to (the
 * SDK's encoding is not written: the report is handed back as given) and the recorder over encrypted preferences.
 */
fun interface TimeProvider {
    fun getTimestamp(): Long
}

class BehaviorRecordModel(val id: Int, val message: String)

class RecordBuffer<T> {
    @Transient
    val lock = Any()
    val records: MutableList<BehaviorRecordModel> = ArrayList()
}

data class DiagnosticSummary(
    val state: Any?,
    val version: String,
    val displayName: String?,
    val pendingText: String?,
    val timestamp: Long
)

class DiagnosticsEncoder private constructor() {
    fun encode(text: String): String = text

    companion object {
        private val INSTANCE = DiagnosticsEncoder()

        @JvmStatic
        fun getInstance(): DiagnosticsEncoder = INSTANCE
    }
}

internal class EncryptedDiagnosticRecorder(
    runtimeContext: RuntimeContext,
    gson: Gson,
    timeProvider: TimeProvider,
    val preferences: SharedPreferences
) : DiagnosticRecorder(runtimeContext, gson, timeProvider)

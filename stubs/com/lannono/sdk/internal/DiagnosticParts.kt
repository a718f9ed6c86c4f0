package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's diagnostics parts (vendor code that can't be had) that DiagnosticRecorder and
 * BehaviorDataCollector name: its clock, its record and the buffer of records (`CollectedData` to the collector, which
 * stores them as `StoredData`), the summary it writes and the encoder it hands the report to (the SDK's encoding is
 * not written: the report is handed back as given).
 */
fun interface TimeProvider {
    fun getTimestamp(): Long
}

class BehaviorRecordModel(val id: Int, val message: String)

class RecordBuffer<T>(val records: MutableList<BehaviorRecordModel> = ArrayList()) {
    @Transient
    val lock = Any()
}

typealias CollectedData<T> = RecordBuffer<T>

class StoredData(val items: List<BehaviorRecordModel>?)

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

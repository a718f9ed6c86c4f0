/*
 * Keeps behaviour records in a bounded in-memory buffer and, on request, drains them into a Gson
 * JSON string. It appends a summary of runtime state, a timestamp and two optional strings, and
 * returns the text encoded by DiagnosticsEncoder. Adding and draining both hold the buffer's lock.
 * The companion holds one shared recorder: getInstance(context) builds it, using a subclass backed
 * by encrypted preferences when those can be opened, and getInstance() returns whatever was last
 * built.
 */
package com.lannono.sdk.internal

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.Gson

import runtime.RuntimeContext

/**
 * Buffers behaviour records and turns them into diagnostic data.
 */
internal open class DiagnosticRecorder(
    protected var runtimeContext: RuntimeContext,
    protected val gson: Gson,
    private val linking: TimeProvider
) {

    /**
     * Cleared after every getDiagnostics call, so a display name appears in at most one report.
     */
    private var displayNameValue: String? = null
    private var pendingText: String? = null

    /** Record a message in the diagnostic recorder buffer
     *
     * @param record A BehaviorRecordModel describing the log message
     */
    open fun addEntry(record: BehaviorRecordModel) {

        synchronized(entries.lock) {
            // The list never exceeds 1500 after an add: at 1500 it is cut to its newest 1400, and
            // the new record makes 1401, so the next trim comes 99 adds later.
            if (entries.records.size >= 1500) {
                // Trim the list to the most recent 1400 entries.
                if (entries.records.size > 1400) {
                    // The copy is needed because a subList of the same list would be emptied by
                    // the clear that follows.
                    entries.records.toMutableList().let {
                        entries.records.clear()
                        entries.records.addAll(
                            it.subList(it.size - 1400, it.size)
                        )
                    }
                }
            }
            entries.records.add(record)
        }
    }

    /** Convert the records for inspection and reset the recorder
     *
     * @return a string representation of the recorded data
     */
    fun getDiagnostics(): String {
        // Serialising and clearing under one lock means each record is reported once, and records
        // added meanwhile go to the next report.
        val jsonEntries = synchronized(entries.lock) {
            gson.toJson(entries).also { entries.records.clear() }
        }
        val state = runtimeContext.getState()
        val device = linking.getTimestamp()

        val debugString =
            "Diagnostic data\n$jsonEntries\n${DiagnosticSummary(
                state,
                "5.23.0.1237656406.",
                getDisplayName(),
                getPendingText(),
                device
            )}"

        // Both values are cleared only after the summary has read them.
        resetPendingText(null)
        setDisplayName(null)

        return DiagnosticsEncoder.getInstance().encode(debugString)
    }

    open val entries = RecordBuffer<String>()

    open fun setDisplayName(s: String?) {
        displayNameValue = s
    }

    open fun getDisplayName(): String? {
        return displayNameValue
    }

    /**
     * Clears the pending text; the argument is ignored.
     */
    open fun resetPendingText(s: String?) {
        pendingText = null
    }

    /**
     * Returns the pending text.
     */
    open fun getPendingText(): String? {
        return pendingText
    }

    companion object {

        private lateinit var instance: DiagnosticRecorder
        private val tag: String = DiagnosticRecorder::class.java.simpleName
        private val biometric = ServiceLocator.getInstance().logger()

        /**
         * Creates the recorder backed by encrypted preferences, or a plain one if they cannot be opened.
         */
        @JvmStatic
        fun getInstance(context: Context): DiagnosticRecorder {
            val runtimeContext = RuntimeContext.getInstance()
            val gson = Gson()
            val linking: TimeProvider =
                ServiceLocator.getInstance().timeProvider()

            // Any exception while creating the key or the encrypted file falls back to the plain
            // recorder, so the call still returns a recorder.
            try {
                val masterKey: MasterKey = MasterKey.Builder(context, "_androidx_security_master_key_")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

                val sharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    "recorder",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // Each call builds a new recorder and replaces the earlier one; records buffered
                // in the old instance are not carried over.
                instance = BehaviorDataCollector(
                    runtimeContext,
                    gson,
                    linking,
                    sharedPreferences
                )

            } catch (e: Exception) {
                biometric
                biometric.error(tag, "Encrypted preferences unavailable, using plain recorder: $e")
                instance = DiagnosticRecorder(runtimeContext, gson, linking)
            }
            return instance
        }

        @JvmStatic
        fun getInstance(): DiagnosticRecorder {
            // Throws UninitializedPropertyAccessException if getInstance(context) has not run yet.
            return instance
        }
    }
}

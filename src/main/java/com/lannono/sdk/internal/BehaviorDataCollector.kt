/*
 * Keeps a persisted list of behavior records and a pair of instance ids in SharedPreferences.
 * Construction reloads the records saved as JSON under DATA_KEY, plus both ids. Each addEntry
 * stores the record through the parent, then rewrites the whole list so the saved copy follows the
 * in-memory one. Changing the display name moves the old id into the historical slot, which
 * resetPendingText clears.
 */
package com.lannono.sdk.internal

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import runtime.RuntimeContext

internal class BehaviorDataCollector(context: RuntimeContext, gson: Gson, aroController: TimeProvider, preferences: SharedPreferences) : DiagnosticRecorder(context, gson, aroController) {

    private val preferences: SharedPreferences
    private val biometricHelper: BiometricHelper
    private val collectedData: CollectedData<String>
    private var recordedInstanceId: String? = null
    private var historicalInstanceId: String? = null

    init {
        this.preferences = preferences
        biometricHelper = ServiceContainer.holder().biometricHelper
        val dataString: String? = preferences.getString("DATA_KEY", null)
        var storedData: StoredData? = null
        // A missing or empty string, or JSON that fails to parse, leaves storedData null, so the
        // collector starts with an empty list.
        if (dataString != null && !dataString.isEmpty()) {
            storedData = parseStored(dataString)
        }
        collectedData =
                if (storedData != null && storedData.items != null && !storedData.items.isEmpty()) {
                    // A copy-on-write list lets readers iterate safely while records are appended.
                    CollectedData(CopyOnWriteArrayList(storedData.items.toMutableList())) }
                else {
                    CollectedData()
                }
        recordedInstanceId = preferences.getString("recordedInstanceId", null)
        historicalInstanceId = preferences.getString("historicalInstanceId", null)
    }

    override val entries get() = collectedData

    override fun setDisplayName(recordedInstanceId: String?) {
        // The null-aware equals treats two nulls as equal, so setting null when the id is already
        // null writes nothing. For example, moving from a to b stores b and records a as
        // historical.
        if (!recordedInstanceId.equals(this.recordedInstanceId)) {
            val oldValue = this.recordedInstanceId
            preferences.edit().putString("recordedInstanceId", recordedInstanceId).apply()
            preferences.edit().putString("historicalInstanceId", oldValue).apply()
            historicalInstanceId = oldValue
            this.recordedInstanceId = recordedInstanceId
        }
    }

    private fun parseStored(json: String?): StoredData? {
        var data: StoredData? = null
        try {
            data = gson.fromJson(json, StoredData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            BiometricHelper.reset()
        }
        return data
    }

    override fun getPendingText() = historicalInstanceId

    override fun getDisplayName() = recordedInstanceId

    override fun resetPendingText(historicalInstanceId: String?) {
        preferences.edit().putString("historicalInstanceId", null).apply()
        this.historicalInstanceId = null
    }

    override fun addEntry(record: BehaviorRecordModel) {
        super.addEntry(record)
        preferences.edit().putString("DATA_KEY", gson.toJson(StoredData(collectedData.records))).apply()
    }
}

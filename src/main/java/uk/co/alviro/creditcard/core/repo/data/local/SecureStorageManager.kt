/*
 * Stores strings in one named DataSaver store and builds booleans ("true"/"false") and Moshi JSON
 * objects on top of them. Each storage method is synchronized on this instance, so calls through
 * one manager run one at a time.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import analytics.Analytics
import android.content.Context
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.DataSaver
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class SecureStorageManager(private val context: Context, val analytics: Analytics) {
    private val storeName = "SecureStorage"
    private val dataSaver: DataSaver = DataSaver.getInstance(context)

    @Synchronized
    fun putBoolean(
        keyName: String,
        value: Boolean,
    ) {
        putString(keyName, if (value) "true" else "false")
    }

    @Synchronized
    fun getBoolean(keyName: String): Boolean = getString(keyName) == "true"

    @Synchronized
    fun getString(keyName: String): String? = dataSaver.getValue(storeName, keyName)

    @Synchronized
    fun putString(
        keyName: String,
        value: String?,
    ) {
        dataSaver.saveToken(storeName, keyName, value)
    }

    @Synchronized
    fun remove(keyName: String) {
        dataSaver.remove(storeName, keyName)
    }

    @Synchronized
    fun clear() {
        dataSaver.clearStore(storeName)
    }

    @Synchronized
    fun put(
        keyname: String,
        value: Any?,
    ) {
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            remove(keyname)
        } else {
            // If conversion fails, nothing is written and any earlier value under the key is kept.
            toJson2(value)?.let { putString(keyname, it) }
        }
    }

    fun toJson2(obj: Any): String? =
        try {
            val moshi = Moshi.Builder().build()
            // The adapter is looked up for the runtime class; a type Moshi cannot handle throws
            // here and ends in the catch below.
            val jsonAdapter = moshi.adapter(obj.javaClass)
            jsonAdapter.toJson(obj)
        } catch (e: Exception) {
            analytics.logMessage(
                LogType.DEBUG,
                "Error converting item to JSON string",
            )
            null
        }
}

package events

import analytics.Analytics
import org.json.JSONArray
import org.json.JSONObject
import uk.co.alviro.android.dataclasses.EventLog
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the app's event log (shown on the event-log screen) in secure storage. An entry that is
 * not local-only also goes to analytics as a log message.
 */
class EventLogger(private val secureStorage: SecureStorageManager, private val analytics: Analytics) {

    private var held: ArrayList<EventLog>? = null

    /** The entries, oldest first: one list, read from storage once, that logging adds to and [clear] empties. */
    val events: ArrayList<EventLog>
        @Synchronized get() = held ?: stored().also { held = it }

    private fun stored(): ArrayList<EventLog> {
        val stored = secureStorage.getString(KEY) ?: return ArrayList()
        val array = JSONArray(stored)
        return (0 until array.length()).mapTo(ArrayList()) { index ->
            val item = array.getJSONObject(index)
            EventLog(item.getString("logDate"), item.getString("operation"), item.getString("message"), item.optBoolean("localOnly"))
        }
    }

    @Synchronized
    fun log(operation: String, message: String, localOnly: Boolean) {
        val entry = EventLog(SimpleDateFormat(DATE_FORMAT, Locale.UK).format(Date()), operation, message, localOnly)
        val all = events.apply { add(entry) }
        val array = JSONArray()
        all.forEach {
            array.put(JSONObject().put("logDate", it.logDate).put("operation", it.operation).put("message", it.message).put("localOnly", it.localOnly))
        }
        secureStorage.putString(KEY, array.toString())
        if (!localOnly) analytics.logMessage(LogType.INFO, "$operation: $message")
    }

    @Synchronized
    fun clear() {
        events.clear()
        secureStorage.remove(KEY)
    }

    private companion object {
        const val KEY = "eventLogs"
        const val DATE_FORMAT = "dd/MM/yyyy HH:mm:ss"
    }
}

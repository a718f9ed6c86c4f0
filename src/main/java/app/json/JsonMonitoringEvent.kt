/*
 * Wraps a JSONObject as a MonitoringEvent whose name and string form are empty and whose onEvent
 * leaves the sink untouched.
 */
package app.json

import app.events.EventSink
import org.json.JSONObject

class JsonMonitoringEvent(
    val jsonObject: JSONObject
) : MonitoringEvent(jsonObject) {

    override fun getEventName(): String = ""

    override fun onEvent(eventSink: EventSink) {}

    override fun toString(): String = ""
}

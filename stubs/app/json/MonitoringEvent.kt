// Stand-in for the chat vendor SDK's monitoring event base (outside code that can't be had).
package app.json

import app.events.EventSink
import org.json.JSONObject

abstract class MonitoringEvent(val payload: JSONObject) {
    abstract fun getEventName(): String
    abstract fun onEvent(eventSink: EventSink)
}

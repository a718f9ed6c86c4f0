// Stand-in for the chat vendor SDK's messaging event notification (outside code that can't be had): the batch of a
// dialog's events under body.changes.
package notifications

import events.EventItem
import org.json.JSONObject

class MessagingEvent(json: JSONObject) {
    private val items: List<EventItem> = json.getJSONObject("body").getJSONArray("changes").let { changes ->
        (0 until changes.length()).map { EventItem(changes.getJSONObject(it)) }
    }

    fun events(): List<EventItem> = items
}

// Stand-in for the chat vendor SDK's dialog event (outside code that can't be had): one change of a messaging event
// notification, with its sender, sequence, time, event and payload.
package events

import com.evdedex.api.response.model.Event
import org.json.JSONObject

class EventItem(json: JSONObject) {
    @JvmField val dialogId: String = json.getString("dialogId")
    @JvmField val originatorId: String? = json.optString("originatorId").ifEmpty { null }
    @JvmField val sequence: Int = json.optInt("sequence", -1)
    @JvmField val timestamp: Long = json.optLong("serverTimestamp")
    @JvmField val event: Event = Event(json.getJSONObject("event"))
    @JvmField val payload: Payload = Payload(json.getJSONObject("event").optString("quickReplies").ifEmpty { null })

    class Payload(@JvmField val quickReplies: String?)
}

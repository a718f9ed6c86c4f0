// Stand-in for the chat vendor SDK's event body (outside code that can't be had; its fields keep the vendor's
// shortened names): the event's type (a_7), its chat state (d) and its message text.
package com.evdedex.api.response.model

import com.evdedex.infra.model.types.ChatState
import org.json.JSONObject

class Event(json: JSONObject) {
    enum class Types { ContentEvent, ChatStateEvent, AcceptStatusEvent, RichContentEvent }

    @JvmField val a_7: Types? = Types.entries.firstOrNull { it.name == json.optString("type") }
    @JvmField val d: ChatState? = ChatState.entries.firstOrNull { it.name == json.optString("chatState") }
    @JvmField val message: String? = json.optString("message").ifEmpty { null }
}

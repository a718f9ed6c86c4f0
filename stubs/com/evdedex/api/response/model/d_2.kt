// Stand-in for the chat vendor SDK's conversation history record (outside code that can't be had): one record of a
// conversations list; a record without a conversation id is refused.
package com.evdedex.api.response.model

import com.evdedex.api.exception.BadConversationException
import org.json.JSONObject

class d_2 @Throws(BadConversationException::class) constructor(json: JSONObject) {
    val conversationId: String = (json.optJSONObject("info") ?: json).optString("conversationId")

    init {
        if (conversationId.isEmpty()) throw BadConversationException("Conversation record without an id")
    }
}

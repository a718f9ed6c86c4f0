// Stand-in for the chat vendor SDK's conversation record (outside code that can't be had): a conversation of a
// brand and target as the conversations table keeps it (state and TTR type by ordinal).
package messaging.callbacks

import android.database.Cursor
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.TTRType

class OfflineConversation(val targetId: String, val brandId: String) {
    var conversationId: String = ""
    var state = ConversationState.OPEN
    var ttrType = TTRType.NORMAL
    var requestId = 0L
    var unreadMessageCount = -1
    var startTimestamp = 0L

    constructor(c: Cursor) : this(c.getString(c.getColumnIndexOrThrow("target_id")), c.getString(c.getColumnIndexOrThrow("brand_id"))) {
        conversationId = c.getString(c.getColumnIndexOrThrow("conversation_id"))
        state = ConversationState.entries[c.getInt(c.getColumnIndexOrThrow("state"))]
        ttrType = TTRType.entries.getOrNull(c.getInt(c.getColumnIndexOrThrow("ttr_type"))) ?: TTRType.NORMAL
        requestId = c.getLong(c.getColumnIndexOrThrow("request_id"))
        unreadMessageCount = c.getInt(c.getColumnIndexOrThrow("unread_msg_count"))
        startTimestamp = c.getLong(c.getColumnIndexOrThrow("start_timestamp"))
    }

    fun getId(): String = conversationId
}

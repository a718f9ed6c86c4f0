// Stand-in for the chat vendor SDK's conversation store (outside code that can't be had): the conversations held in
// its cache; closing one marks it closed in the cache and in the conversations table.
package messaging.callbacks

import android.content.ContentValues
import cache.ConversationsCache
import com.evdedex.api.response.types.ConversationState
import concurrency.DeferredResult
import database.TableDatabase

class ConversationStore(private val cache: ConversationsCache) {

    fun getConversation(conversationId: String): OfflineConversation? = cache.getConversation(conversationId)

    fun hasOpenConversation(conversationId: String): Boolean = getConversation(conversationId)?.state == ConversationState.OPEN

    fun updateClosedConversation(dialogInfo: DialogInfo, notify: Boolean): DeferredResult<OfflineConversation?> = DeferredResult {
        val conversation = dialogInfo.conversationId?.let { getConversation(it) } ?: return@DeferredResult null
        conversation.state = ConversationState.CLOSE
        TableDatabase("conversations").update(ContentValues().apply {
            put("state", ConversationState.CLOSE.ordinal)
            put("close_reason", dialogInfo.closeReason?.ordinal ?: -1)
            put("end_timestamp", dialogInfo.closeTime)
        }, "conversation_id = ?", arrayOf(conversation.conversationId))
        conversation
    }
}

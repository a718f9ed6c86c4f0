// Stand-in for the chat vendor SDK's conversation cache (outside code that can't be had): the conversations in
// memory, by conversation id.
package cache

import messaging.callbacks.OfflineConversation

class ConversationsCache {
    private val conversations = HashMap<String, OfflineConversation>()

    @Synchronized
    fun getConversation(conversationId: String): OfflineConversation? = conversations[conversationId]

    @Synchronized
    fun putConversation(conversation: OfflineConversation) {
        conversations[conversation.conversationId] = conversation
    }

    @Synchronized
    fun removeConversation(targetId: String, conversationId: String) {
        if (conversations[conversationId]?.targetId == targetId) conversations.remove(conversationId)
    }
}

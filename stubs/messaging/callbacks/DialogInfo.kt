// Stand-in for the chat vendor SDK's conversation details as the server sends them (outside code that can't be had):
// the fields a dialog (Dialog2) is made from, and the dialog's metadata.
package messaging.callbacks

import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.response.types.TTRType

class DialogInfo(
    @JvmField val brandId: String?,
    @JvmField val targetId: String?,
    @JvmField val conversationId: String?,
    @JvmField val state: String?,
    @JvmField val requestId: Long,
    @JvmField val ttrType: TTRType,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    @JvmField val unreadMessageCount: Int,
    @JvmField var closeReason: CloseReason?,
    private val assignedAgentId: String?,
) {
    /** The details of a conversation kept on this device, as the conversation record holds them. */
    constructor(conversationId: String, conversation: OfflineConversation) : this(conversation.brandId, conversation.targetId,
        conversationId, conversation.state.name, conversation.requestId, conversation.ttrType, conversation.startTimestamp, 0,
        conversation.unreadMessageCount, null, null)

    @JvmField var closeTime = 0L

    var dialogs: List<Dialog2> = emptyList()

    fun getAssignedAgentId(): String? = assignedAgentId
}

/** A dialog's details beside its state: the consumer it is held for. */
class DialogMetadata(val targetId: String?)

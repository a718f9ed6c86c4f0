// Stand-ins for the chat vendor SDK's offline-messaging contracts (outside code that can't be had): what the offline
// manager and controller in com.evdedex.messaging.offline implement and call, with only the members they use.
package offline

import com.evdedex.infra.InfraCallback
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.model.MessageRecord
import com.evdedex.messaging.model.MessageWrapper
import messaging.callbacks.Dialog2
import messaging.callbacks.OfflineConversation

interface OfflineConversationRepository {
    fun getOrCreateOfflineConversation(targetId: String, brandId: String, requestId: Long): OfflineConversation
    fun getRealConversationCount(): Int
    fun removeOfflineConversation(targetId: String)
}

interface OfflineDialogRepository {
    fun getCurrentDialog(): Dialog2?
    fun getOrCreateOfflineDialog(targetId: String, brandId: String, conversationId: String, requestId: Long): Dialog2
    fun getOpenDialog(brandId: String): Dialog2?
    fun removeOfflineDialog(targetId: String)
}

interface OfflineMessagesRepository {
    fun hasOfflineMessages(brandId: String): Boolean
    fun hasWelcomeMessage(dialogId: String): Boolean
    fun getOfflineMessages(brandId: String, pendingIds: Set<String>): List<MessageRecord>
    fun getPendingMessageIds(brandId: String): Set<String>
    fun savePendingMessageIds(brandId: String, ids: Set<String>)
    fun assignDialogId(dialogId: String)
    fun onPcsDialogActive()
    fun deleteMessage(eventId: String)
    fun deleteDialogMessages(dialogId: String)
    fun removeMessage(brandId: String, eventId: String)
    fun deleteOfflineMessages(brandId: String)
}

/** What the offline manager asks of the messaging core. */
interface OfflineMessagesController {
    fun getBrandId(): String
    fun isOfflineModeEnabled(): Boolean
    fun isOfflineWelcomeMessageEnabled(): Boolean
    fun getPcsOfflineBehavior(): Int
    fun handlePcsDialog(dialogId: String, callback: InfraCallback?)
    fun sendOfflineMessage(message: MessageRecord)
    fun addOfflineWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: LPWelcomeMessage)
    fun sendNewConversationRequest(delay: Long)
    fun setDialogSynced(synced: Boolean)
}

/** The messaging core as the offline controller reaches it. */
interface OfflineMessaging {
    var isStarted: Boolean
    var isReady: Boolean
    val activeBrandId: String
    fun getIsPushEnabled(): Boolean
    fun getIsSecondaryEnabled(): Boolean
    fun getOfflineLimit(): Int
    fun requestDialogUpdate(dialogId: String, callback: InfraCallback?)
    fun sendOfflineMessage(message: MessageWrapper)
    fun removeTemporaryConversation(requestId: Long)
    fun sendWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: LPWelcomeMessage)
}

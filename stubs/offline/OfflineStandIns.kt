// Stand-ins for the chat vendor SDK's offline message store and the messaging core's side of the offline manager
// (outside code that can't be had): messages written while offline are the messages table's rows in the OFFLINE
// state; the core's side reads the SDK's settings and hands messages on to the offline controller it wraps.
package offline

import com.evdedex.infra.InfraCallback
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.model.MessageRecord
import com.evdedex.messaging.model.MessageWrapper
import com.evdedex.messaging.model.MessagingChatMessage
import config.ConfigReader
import database.TableDatabase
import keys.ConfigKeys
import keys.IntConfigKeys
import messaging.callbacks.FileRecord
import requests.NewConversationRequest
import socket.SocketManager

class OfflineMessagesStore : OfflineMessagesRepository {
    private val messages = TableDatabase("messages")
    private val files = TableDatabase("files")
    private val pending = HashMap<String, Set<String>>()
    private var pcsDialogActive = false
    private val offline = MessagingChatMessage.MessageState.OFFLINE.ordinal.toString()

    override fun hasOfflineMessages(brandId: String) =
        messages.query(null, "brandId = ? AND status = ?", arrayOf(brandId, offline), null, null, null).use { it.count > 0 }

    override fun hasWelcomeMessage(dialogId: String) = messages.query(null, "dialogId = ? AND type = ?",
        arrayOf(dialogId, MessagingChatMessage.MessageType.WELCOME.ordinal.toString()), null, null, null).use { it.count > 0 }

    override fun getOfflineMessages(brandId: String, pendingIds: Set<String>): List<MessageRecord> =
        messages.query(null, "brandId = ? AND status = ?", arrayOf(brandId, offline), null, null, "timeStamp").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(c.getColumnIndexOrThrow("_id")) to MessagingChatMessage(c) else null }
                .filter { it.second.eventId !in pendingIds }.toList()
        }.map { (rowId, message) -> MessageRecord(message, fileOf(rowId)) }

    private fun fileOf(messageRowId: Long): FileRecord? =
        files.query(null, "relatedMessageRowID = ?", arrayOf(messageRowId.toString()), null, null, null)
            .use { if (it.moveToFirst()) FileRecord.fromCursor(it) else null }

    @Synchronized
    override fun getPendingMessageIds(brandId: String): Set<String> = pending[brandId] ?: emptySet()

    @Synchronized
    override fun savePendingMessageIds(brandId: String, ids: Set<String>) { pending[brandId] = ids.toSet() }

    override fun assignDialogId(dialogId: String) {
        messages.update(android.content.ContentValues().apply { put("dialogId", dialogId) }, "status = ?", arrayOf(offline))
    }

    override fun onPcsDialogActive() { pcsDialogActive = true }

    override fun deleteMessage(eventId: String) { messages.delete("eventId = ?", arrayOf(eventId)) }

    override fun deleteDialogMessages(dialogId: String) { messages.delete("dialogId = ?", arrayOf(dialogId)) }

    @Synchronized
    override fun removeMessage(brandId: String, eventId: String) {
        messages.delete("brandId = ? AND eventId = ?", arrayOf(brandId, eventId))
        pending[brandId] = getPendingMessageIds(brandId) - eventId
    }

    override fun deleteOfflineMessages(brandId: String) {
        messages.delete("brandId = ? AND status = ?", arrayOf(brandId, offline))
    }
}

/** The messaging core's side of the offline manager, over the offline controller it wraps. */
class OfflineMessagesControllerImpl(private val messaging: OfflineMessaging) : OfflineMessagesController {
    @Volatile
    var dialogSynced = false
        private set

    override fun setDialogSynced(synced: Boolean) { dialogSynced = synced }
    override fun getBrandId() = messaging.activeBrandId
    override fun isOfflineModeEnabled() = ConfigReader.isEnabled(ConfigKeys.OFFLINE_MODE_ENABLED)
    override fun isOfflineWelcomeMessageEnabled() = ConfigReader.isEnabled(ConfigKeys.OFFLINE_WELCOME_MESSAGE_ENABLED)
    override fun getPcsOfflineBehavior() = ConfigReader.getInt(IntConfigKeys.PCS_OFFLINE_BEHAVIOR)
    override fun handlePcsDialog(dialogId: String, callback: InfraCallback?) = messaging.requestDialogUpdate(dialogId, callback)
    override fun sendOfflineMessage(message: MessageRecord) =
        messaging.sendOfflineMessage(MessageWrapper(message.messagingChatMessage, message.fileRecord))
    override fun addOfflineWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: LPWelcomeMessage) =
        messaging.sendWelcomeMessage(brandId, dialogId, welcomeMessage)
    override fun sendNewConversationRequest(delay: Long) = SocketManager.getInstance().send(NewConversationRequest(getBrandId(), delay))
}

// Stand-ins for the parts of the chat vendor SDK's messaging engine that sdk.ChatController holds (a whole engine,
// not rebuilt): the dialogs and messages as the message database keeps them, the brands' connection details, the
// event store that files a dialog's incoming events, and the agent's typing indicator.
package sdk

import android.content.ContentValues
import android.os.Bundle
import com.evdedex.api.response.model.Event
import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.response.types.DialogState
import com.evdedex.infra.d_2
import com.evdedex.infra.utils.LocalBroadcaster
import com.evdedex.messaging.model.MessagingChatMessage
import concurrency.DeferredResult
import database.TableDatabase
import events.EventItem
import messaging.callbacks.Dialog2
import messaging.callbacks.DialogInfo

class ChatDialogs(private val controller: ChatController) {
    private val table = TableDatabase("dialogs")

    fun getActiveDialog(): Dialog2? = controller.dialogsCache.getCurrentDialog()

    fun getDialogsForConversation(conversationId: String?): DeferredResult<List<Dialog2>> = DeferredResult {
        table.query(null, "conversation_id = ?", arrayOf(conversationId ?: ""), null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) Dialog2(c) else null }.toList()
        }
    }

    fun updateClosedDialog(dialogInfo: DialogInfo, dialog: Dialog2, notify: Boolean): DeferredResult<Dialog2> = DeferredResult {
        dialog.state = DialogState.CLOSE
        dialog.setCloseReason(dialogInfo.closeReason ?: CloseReason.SYSTEM)
        dialog.endTimestamp = dialogInfo.closeTime
        table.update(ContentValues().apply {
            put("state", DialogState.CLOSE.ordinal)
            put("close_reason", dialog.closeReason.ordinal)
            put("end_timestamp", dialog.endTimestamp)
        }, "dialog_id = ?", arrayOf(dialog.dialogId))
        if (notify) LocalBroadcaster.send("BROADCAST_DIALOG_CLOSED", Bundle().apply { putString("dialog_id", dialog.dialogId) })
        dialog
    }
}

class ChatMessages {
    private val table = TableDatabase("messages")

    /** Stores the message; gives its row. */
    fun insert(message: MessagingChatMessage): Long = table.insert(message.toValues())

    fun find(eventId: String?): MessagingChatMessage? =
        table.query(null, "eventId = ?", arrayOf(eventId ?: ""), null, null, null).use { if (it.moveToFirst()) MessagingChatMessage(it) else null }

    fun updateMessageState(eventId: String?, state: MessagingChatMessage.MessageState) {
        table.update(ContentValues().apply { put("status", state.ordinal) }, "eventId = ?", arrayOf(eventId ?: ""))
    }

    fun getMessageRowId(eventId: String?): DeferredResult<Long> = DeferredResult {
        table.query(arrayOf("_id"), "eventId = ?", arrayOf(eventId ?: ""), null, null, null)
            .use { if (it.moveToFirst()) it.getLong(0) else -1L }
    }

    /** Tells the conversation screen that a stored message changed. */
    fun refreshMessage(messageRowId: Long) {
        LocalBroadcaster.send("BROADCAST_MESSAGE_UPDATED", Bundle().apply { putLong("message_row_id", messageRowId) })
    }
}

class ChatAccounts {
    private val connectionUrls = HashMap<String, String>()
    private val consumerIds = HashMap<String, String>()

    fun getConnectionUrl(brandId: String): String? = connectionUrls[brandId]

    fun setConnection(brandId: String, connectionUrl: String, consumerId: String?) {
        connectionUrls[brandId] = connectionUrl
        consumerId?.let { consumerIds[brandId] = it }
    }

    fun consumerId(targetId: String?): String? = consumerIds[targetId]
}

/** Files a dialog's incoming events: its text as messages, its last sequence on the dialog. */
class ChatDialogStore(private val controller: ChatController) {
    private val messages = TableDatabase("messages")
    private val dialogs = TableDatabase("dialogs")

    fun saveEvents(dialogId: String, events: List<EventItem>, isSubscribed: Boolean, isConversationHandled: Boolean,
                   callback: d_2<Dialog2, Exception>) {
        val dialog = controller.dialogsCache.getDialog(dialogId)
            ?: dialogs.query(null, "dialog_id = ?", arrayOf(dialogId), null, null, null).use { if (it.moveToFirst()) Dialog2(it) else null }
        if (dialog == null) {
            callback.onError(IllegalStateException("No dialog $dialogId"))
            return
        }
        events.filter { it.event.a_7 == Event.Types.ContentEvent }.forEach {
            messages.insert(MessagingChatMessage("${dialogId}:${it.sequence}", dialog.brandId, dialogId, it.event.message, it.timestamp,
                MessagingChatMessage.MessageType.AGENT, MessagingChatMessage.MessageState.RECEIVED).toValues())
        }
        events.maxOfOrNull { it.sequence }?.takeIf { it > dialog.lastServerSequence }?.let { sequence ->
            dialog.updateLastServerSequence(sequence)
            dialogs.update(ContentValues().apply { put("last_server_sequence", sequence) }, "dialog_id = ?", arrayOf(dialogId))
        }
        callback.onSuccess(dialog)
    }
}

class TypingIndicator {
    @Volatile
    var isAgentTyping = false
        private set

    fun updateAgentTyping(isTyping: Boolean) { isAgentTyping = isTyping }
}

class ChatConversations {
    fun removeTemporaryConversation(requestId: Long) {
        TableDatabase("conversations").delete("conversation_id = ? AND request_id = ?", arrayOf("TEMP_CONVERSATION", requestId.toString()))
    }
}

/** Queries a dialog's messages: the dialog's subscription asks the server for its events from the sequence on. */
class MessagesHandler {
    fun queryMessages(controller: ChatController, brandId: String, conversationId: String, dialogId: String, sequence: Int, forceUpdate: Boolean) {
        if (forceUpdate) controller.dialogTasks().clearSubscriptions()
        controller.dialogTasks().subscribe(controller, brandId, conversationId, dialogId, sequence, false)
    }
}

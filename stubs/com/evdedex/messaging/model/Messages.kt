// Stand-ins for the chat vendor SDK's message models (outside code that can't be had): a chat message as the
// messages table keeps it, a stored message with its file, and the welcome message's writer.
package com.evdedex.messaging.model

import android.content.ContentValues
import android.database.Cursor
import com.evdedex.infra.model.LPWelcomeMessage
import database.TableDatabase
import messaging.callbacks.FileRecord
import sdk.ChatController

class MessagingChatMessage(
    val eventId: String,
    val brandId: String,
    var dialogId: String,
    val content: String?,
    val timestamp: Long,
    val type: MessageType,
    var state: MessageState,
) {
    enum class MessageState { PENDING, QUEUED, SENT, RECEIVED, READ, ERROR, OFFLINE }

    enum class MessageType { CONSUMER, CONSUMER_DOCUMENT, CONSUMER_IMAGE, CONSUMER_FORM, AGENT, BRAND, WELCOME }

    constructor(c: Cursor) : this(
        c.getString(c.getColumnIndexOrThrow("eventId")), c.getString(c.getColumnIndexOrThrow("brandId")),
        c.getString(c.getColumnIndexOrThrow("dialogId")), c.getString(c.getColumnIndexOrThrow("text")),
        c.getLong(c.getColumnIndexOrThrow("timeStamp")), MessageType.entries[c.getInt(c.getColumnIndexOrThrow("type"))],
        MessageState.entries[c.getInt(c.getColumnIndexOrThrow("status"))],
    )

    fun toValues() = ContentValues().apply {
        put("eventId", eventId); put("brandId", brandId); put("dialogId", dialogId); put("text", content)
        put("timeStamp", timestamp); put("type", type.ordinal); put("status", state.ordinal)
    }
}

/** A stored message and its file, if it carries one. */
class MessageRecord(val messagingChatMessage: MessagingChatMessage, val fileRecord: FileRecord?)

/** A message handed to the messaging core to send, with its file, if it carries one. */
class MessageWrapper(val chatMessage: MessagingChatMessage, val fileRecord: FileRecord?)

/** Writes a brand's welcome message into a dialog as a message in the given state. */
class WelcomeSender(private val controller: ChatController) {
    fun send(brandId: String, welcomeMessage: LPWelcomeMessage, dialogId: String, state: MessagingChatMessage.MessageState) {
        val message = MessagingChatMessage("welcome-$dialogId", brandId, dialogId, welcomeMessage.text,
            System.currentTimeMillis(), MessagingChatMessage.MessageType.WELCOME, state)
        TableDatabase("messages").insert(message.toValues())
        controller.messages.refreshMessage(-1)
    }
}

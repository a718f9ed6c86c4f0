/*
 * Offline messaging is carried out by handing each request to the given ChatController. The push,
 * secondary and offline-limit settings are read from ConfigReader on every call, never cached.
 * Dialog updates and removal of the temporary conversation use the controller's active brand ID at
 * the moment of the call. Welcome messages go through one WelcomeSender built on the same
 * controller.
 */
package com.evdedex.messaging.offline

import sdk.ChatController
import com.evdedex.infra.InfraCallback
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.model.MessageWrapper
import com.evdedex.messaging.model.MessagingChatMessage
import com.evdedex.messaging.model.WelcomeSender
import commands.MenuIds
import config.ConfigReader
import keys.ConfigKeys
import keys.IntConfigKeys
import offline.OfflineMessaging
import tasks.Task
import tasks.TaskManager

internal class OfflineMessagingController(private val mMessaging: ChatController) : OfflineMessaging {

    /**
     * Both flags are volatile, so a value written on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    override var isStarted: Boolean = false

    @Volatile
    override var isReady: Boolean = false

    private val welcomeSender: WelcomeSender = WelcomeSender(mMessaging)

    override val activeBrandId: String
        get() = mMessaging.activeBrandId

    override fun getIsPushEnabled(): Boolean {
        return ConfigReader.isEnabled(ConfigKeys.PUSH_ENABLED)
    }

    override fun getIsSecondaryEnabled(): Boolean {
        return ConfigReader.isEnabled(ConfigKeys.SECONDARY_ENABLED)
    }

    override fun getOfflineLimit(): Int {
        return ConfigReader.getInt(IntConfigKeys.OFFLINE_LIMIT)
    }

    override fun requestDialogUpdate(dialogId: String, callback: InfraCallback?) {
        mMessaging.requestDialogUpdate(activeBrandId, dialogId, callback)
    }

    override fun sendOfflineMessage(message: MessageWrapper) {
        val chatMessage = message.chatMessage
        val fileRecord = message.fileRecord
        // A wrapper with no file record is sent as text. Otherwise the file is sent by its row ID.
        // Both paths reuse the chat message's dialog, brand and timestamp.
        if (fileRecord == null) {
            mMessaging.sendTextMessage(chatMessage.dialogId, chatMessage.brandId, chatMessage.timestamp, true)
        } else {
            mMessaging.sendFileMessage(
                chatMessage.dialogId,
                chatMessage.brandId,
                fileRecord.fileRowId,
                chatMessage.timestamp,
                true
            )
        }
    }

    override fun removeTemporaryConversation(requestId: Long) {
        val brandId = activeBrandId
        val task: Task = MenuIds(
            mMessaging,
            brandId,
            brandId,
            "TEMP_CONVERSATION",
            "TEMP_DIALOG"
        )
        // The request ID is set on the task before it is queued. The repository removal runs
        // first, on the calling thread.
        task.setRequestId(requestId)
        mMessaging.conversationRepository.removeTemporaryConversation(requestId)
        TaskManager.getInstance().execute(task)
    }

    override fun sendWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: LPWelcomeMessage) {
        // Welcome messages sent this way are marked with the OFFLINE message state.
        welcomeSender.send(brandId, welcomeMessage, dialogId, MessagingChatMessage.MessageState.OFFLINE)
    }
}

/*
 * Delivers, deletes or hands over messages written while offline once a real dialog becomes
 * active. It also creates an offline conversation and dialog when messages are queued but no
 * usable dialog exists. Both entry points run on TaskRunner. A set of pending message IDs in the
 * messages repository is read before sending and written back afterwards, so a queued message is
 * not sent twice. After messages are sent or deleted, the target's offline dialog and conversation
 * are removed.
 */
package com.evdedex.messaging.offline

import concurrency.DeferredResult
import concurrency.TaskRunner
import logging.AppLogger
import com.evdedex.api.response.types.DialogType
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.model.MessageRecord
import com.evdedex.messaging.wm.WelcomeMessageManager
import offline.OfflineConversationRepository
import offline.OfflineDialogRepository
import offline.OfflineMessagesController
import offline.OfflineMessagesRepository
import messaging.callbacks.Dialog2

/**
 * Members of OfflineMessagesController that are not written here, such as getBrandId, are
 * forwarded to the injected controller through delegation.
 */
internal class OfflineMessagingManager(
    private val offlineMessagesController: OfflineMessagesController,
    private val offlineConversationRepository: OfflineConversationRepository,
    private val offlineDialogRepository: OfflineDialogRepository,
    private val offlineMessagesRepository: OfflineMessagesRepository,
    private val welcomeMessageManager: WelcomeMessageManager
) : OfflineMessagesController by offlineMessagesController {

    companion object {
        private const val TAG = "OfflineManager"
    }

    /**
     * Returns at once; the checks below run in order on TaskRunner, so the caller sees no result
     * or error.
     */
    fun processActiveDialog(activeDialog: Dialog2) {
        TaskRunner.execute {
            // Even when nothing is queued for the brand, the offline dialog and conversation are
            // still cleared.
            if (!offlineMessagesRepository.hasOfflineMessages(activeDialog.brandId)) {
                AppLogger.debug(TAG, "No offline messages found. Skipping offline messages processing.")
                clearOfflineDialog(activeDialog.targetId)
                return@execute
            }

            // Post-survey dialogs take the PCS path and never get the welcome message.
            if (activeDialog.dialogType == DialogType.POST_SURVEY) {
                handleActivePcsDialog(activeDialog)
                return@execute
            }

            // The welcome message is considered only when lastServerSequence is 0 or less. It is
            // added before the offline messages are fetched.
            if (activeDialog.lastServerSequence <= 0) {
                sendOfflineWelcomeMessage(activeDialog.brandId, activeDialog.dialogId)
            }

            sendOfflineMessages(activeDialog, getOfflineMessages(activeDialog.brandId, activeDialog.dialogId))
        }
    }

    /**
     * Handles processing of the active PC Satisfaction dialogs. Supports three possible
     * post-conversation offline behaviors:
     * (0) send message - deliver all offline messages immediately;
     * (1) delete - erase all offline messages;
     * (2) hand the dialog over to the offline messages controller.
     */
    private fun handleActivePcsDialog(activeDialog: Dialog2) {
        AppLogger.debug(TAG, "Handling active PCS dialog.")

        offlineMessagesRepository.onPcsDialogActive()
        // Behaviour 0 and any unknown value send the messages. Behaviour 1 deletes each message by
        // event ID, then the dialog's messages, then the offline dialog. Behaviour 2 passes only
        // the dialog ID to the controller and clears nothing here.
        when (val behavior = offlineMessagesController.getPcsOfflineBehavior()) {
            0 -> sendOfflineMessages(activeDialog, getOfflineMessages(activeDialog.brandId,
                activeDialog.dialogId))

            1 -> {
                getOfflineMessages(activeDialog.brandId, activeDialog.dialogId).forEach { message ->
                    offlineMessagesRepository.deleteMessage(message.messagingChatMessage.eventId)
                }

                offlineMessagesRepository.deleteDialogMessages(activeDialog.dialogId)
                clearOfflineDialog(activeDialog.targetId)
            }

            2 -> offlineMessagesController.handlePcsDialog(activeDialog.dialogId, null)

            else -> {
                AppLogger.debug(TAG, "Unsupported PCS dialog behavior value: $behavior. " + "Sending messages as is")
                sendOfflineMessages(activeDialog, getOfflineMessages(activeDialog.brandId, activeDialog.dialogId))
            }
        }
    }

    /**
     * Sends the offline messages that were not sent yet, stores the ids of the sent messages
     * and clears the offline dialog.
     */
    private fun sendOfflineMessages(activeDialog: Dialog2, offlineMessages: List<MessageRecord>) {
        // The set starts with the IDs already pending, so the filter skips those messages. For
        // example, pending {a} with messages a and b sends only b and saves {a, b}.
        val pendingOfflineMessages = offlineMessagesRepository.getPendingMessageIds(getBrandId()).toMutableSet()

        offlineMessages.asSequence()
            .filter { offlineMessage -> !pendingOfflineMessages.contains(offlineMessage.messagingChatMessage.eventId) }
            .forEach { offlineMessage ->
                val chatMessage = offlineMessage.messagingChatMessage
                AppLogger.debug(TAG, "Sending offline message: ${AppLogger.mask(chatMessage)}")

                // The sequence is lazy, so adding the ID here also stops a later duplicate event
                // ID in the same list from passing the filter.
                pendingOfflineMessages.add(chatMessage.eventId)

                offlineMessagesController.sendOfflineMessage(offlineMessage)
            }

        offlineMessagesRepository.savePendingMessageIds(activeDialog.brandId, pendingOfflineMessages)
        clearOfflineDialog(activeDialog.targetId)
    }

    /**
     * Adds the welcome message at most once per dialog. It is skipped when the feature is disabled
     * or when one is already stored for the dialog ID.
     */
    private fun sendOfflineWelcomeMessage(brandId: String, dialogId: String) {
        if (!offlineMessagesController.isOfflineWelcomeMessageEnabled()) {
            AppLogger.debug(TAG, "Offline welcome message is disabled.")
            return
        } else if (offlineMessagesRepository.hasWelcomeMessage(dialogId)) {
            AppLogger.debug(TAG, "Offline welcome message was already added to database.")
            return
        }

        val welcomeMessage = welcomeMessageManager.getWelcomeMessage(brandId)
        if (welcomeMessage.getMessageFrequency() == LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION) {
            AppLogger.debug(TAG, "Welcome message is set for every conversation. Processing...")

            offlineMessagesController.addOfflineWelcomeMessage(brandId, dialogId, welcomeMessage)
        } else if (offlineConversationRepository.getRealConversationCount() < 2) {
            AppLogger.debug(TAG, "Welcome message frequency is set to first conversation. Processing...")

            offlineMessagesController.addOfflineWelcomeMessage(brandId, dialogId, welcomeMessage)
        } else AppLogger.debug(TAG, "Welcome message should not be shown for this flow.")
    }

    private fun clearOfflineDialog(targetId: String) {
        AppLogger.debug(TAG, "Clear offline dialog and conversation")
        offlineDialogRepository.removeOfflineDialog(targetId)
        offlineConversationRepository.removeOfflineConversation(targetId)
    }

    fun removeOfflineMessage(brandId: String, eventId: String) {
        offlineMessagesRepository.removeMessage(brandId, eventId)
    }

    /**
     * Both checks read the setting again on each call. The values 2 and 1 match the hand-over and
     * delete branches of handleActivePcsDialog.
     */
    fun isDialogActionBehavior() = offlineMessagesController.getPcsOfflineBehavior() == 2

    fun isDeleteBehavior() = offlineMessagesController.getPcsOfflineBehavior() == 1

    /**
     * Creates a task that deletes the stored offline messages of the brand.
     */
    fun createDeleteOfflineMessagesTask(): DeferredResult<Void?> {
        // Any Throwable from the deletion is caught and dropped, so the task always yields null.
        return DeferredResult {
            try {
                offlineMessagesRepository.deleteOfflineMessages(getBrandId())
            } catch (e: Throwable) {
                // ignored
            }
            null
        }
    }

    fun scheduleConversationCreation() {
        TaskRunner.execute { createConversationIfNeeded() }
    }

    private fun createConversationIfNeeded() {
        if (!offlineMessagesController.isOfflineModeEnabled()) {
            AppLogger.debug(TAG, "Offline mode is disabled. Skipping sending offline messages.")
            return
        }

        val brandId = offlineMessagesController.getBrandId()
        if (brandId.isEmpty()) {
            AppLogger.debug(TAG, "Brand id is empty. Skipping sending offline messages.")
            return
        }
        if (!offlineMessagesRepository.hasOfflineMessages(brandId)) {
            AppLogger.debug(TAG, "No offline messages found. Skipping creation of new conversation.")
            return
        }

        var currentDialog = offlineDialogRepository.getCurrentDialog()
        // The current dialog is replaced by the brand's open dialog when it is missing, closed, or
        // has the placeholder ID OFFLINE_DIALOG or TEMP_DIALOG.
        if (currentDialog == null
            || currentDialog.dialogId == "OFFLINE_DIALOG"
            || currentDialog.dialogId == "TEMP_DIALOG"
            || currentDialog.isClosed
        ) {
            currentDialog = offlineDialogRepository.getOpenDialog(brandId)
        }
        // Only when no usable dialog is found is an offline conversation and dialog created,
        // synchronously on this worker thread. A new-conversation request with zero delay follows.
        if (currentDialog == null) {
            val dialog = createDefaultConversationTask()
                .executeSync()
            AppLogger.debug(TAG, "Sending new conversation request for offline dialog: $dialog")

            offlineMessagesController.sendNewConversationRequest(0L)
        }
    }

    /**
     * Creates a task that creates a new offline conversation and its offline dialog.
     */
    fun createConversationTask(delay: Long = 0L): DeferredResult<Dialog2> {
        return DeferredResult { createNewConversation(delay) }
    }

    /**
     * Both IDs come from the controller's brand ID. The conversation is fetched or created first
     * because the dialog needs its conversation ID.
     */
    private fun createNewConversation(delay: Long): Dialog2 {
        val brandId = offlineMessagesController.getBrandId()
        val targetId = offlineMessagesController.getBrandId()

        val conversation = offlineConversationRepository.getOrCreateOfflineConversation(targetId, brandId, delay)
        val conversationId = conversation.conversationId
        return dialogRepositoryCreate(targetId, brandId, conversationId, delay)
    }

    private fun dialogRepositoryCreate(targetId: String, brandId: String, conversationId: String, delay: Long): Dialog2 =
        offlineDialogRepository.getOrCreateOfflineDialog(targetId, brandId, conversationId, delay)

    /**
     * Returns the offline messages stored for the brand.
     */
    private fun getOfflineMessages(brandId: String, dialogId: String): List<MessageRecord> {
        // The query receives the brand's pending message IDs, and sendOfflineMessages still
        // filters by its own pending set afterwards.
        offlineMessagesRepository.assignDialogId(dialogId)

        return offlineMessagesRepository.getOfflineMessages(brandId, offlineMessagesRepository.getPendingMessageIds(brandId))
    }

    /**
     * Creates the conversation task with the default delay of 0.
     */
    fun createDefaultConversationTask(): DeferredResult<Dialog2> {
        return createConversationTask()
    }
}

/*
 * Tracks dialogs that have a sync in progress and reports when each completes through a local
 * broadcast. subscribe sends one SyncRequest for each new dialog ID, with a DialogSyncCallback
 * attached. handleReceivedEvent then broadcasts success under the completed-event key with the
 * dialog ID appended. The map keys stay after completion, so a dialog can only be subscribed again
 * after clearSubscriptions.
 */
package com.evdedex.messaging.commands.tasks

import logging.AppLogger
import sdk.ChatController
import android.os.Bundle
import com.evdedex.infra.utils.LocalBroadcaster
import network.NetworkRequestManager
import requests.SyncRequest
import java.util.HashMap

internal class DialogSubscriptionManager {

    private val subscriptions = HashMap<String, Boolean>()
    private val conversationFlags = HashMap<String, Boolean>()

    companion object {
        private const val TAG = "SubscriptionManager"
        private val TASK_SUCCESS = "TASK_SUCCESS"
        private val TASK_ERROR_MESSAGE = "TASK_ERROR_MESSAGE"
        private val MESSAGE_EVENT_COMPLETED = "MESSAGE_EVENT_COMPLETED"

        @JvmStatic fun getErrorMessageKey() = TASK_ERROR_MESSAGE

        fun getEventCompletedKey() = MESSAGE_EVENT_COMPLETED

        fun getSuccessKey() = TASK_SUCCESS

        // Broadcasts success=false under the completed-event key with the conversation ID
        // appended, not a dialog ID.
        fun broadcastTaskFailure(conversationId: String) {
            val bundle = Bundle()
            bundle.putBoolean(getSuccessKey(), false)
            LocalBroadcaster.send(getEventCompletedKey() + conversationId, bundle)
        }
    }

    fun subscribe(controller: ChatController,
                  brandID: String,
                  conversationId: String,
                  dialogId: String,
                  lastServerSequence: Int,
                  isConversationSubscription: Boolean) {
        var lastServerSequence = lastServerSequence
        // A sequence of -1 becomes 0, so the sync starts from sequence 0; other values pass
        // through unchanged.
        if (lastServerSequence == -1) lastServerSequence = 0
        val connectionUrl = controller.accounts.getConnectionUrl(brandID)
        if (connectionUrl == null) {
            AppLogger.info(TAG, "The brand (wih ID: " + brandID + ") has no connection URL!")
            return
        }
        if (!subscriptions.containsKey(dialogId)) {
            AppLogger.info(TAG, "Adding subscription for dialogId: " + dialogId + " from seq: " + lastServerSequence)
            subscriptions[dialogId] = true
            conversationFlags[dialogId] = isConversationSubscription
            val request = SyncRequest(connectionUrl, conversationId, dialogId, lastServerSequence)
            request.setCallback(DialogSyncCallback(request, controller, dialogId))
            NetworkRequestManager.getInstance().sendRequest(request)
        } else {
            AppLogger.info(TAG, "Already added subscription for dialogId: " + dialogId + " Subscription already exists!")
        }
    }

    fun clearSubscriptions() = subscriptions.clear()

    fun handleReceivedEvent(dialogId: String): Boolean {
        // Returns true only for the first event after subscribe. The flag then turns false while
        // the key stays, so later events return false and subscribe still refuses the dialog.
        val contains = subscriptions[dialogId] ?: false
        if (contains) {
            AppLogger.info(TAG, "onReceivedEvent! sending intent notification received for dialogId: $dialogId")
            val bundle = Bundle()
            bundle.putBoolean(getSuccessKey(), true)
            LocalBroadcaster.send(getEventCompletedKey() + dialogId, bundle)
            subscriptions[dialogId] = false
        }
        return contains
    }

    /**
     * Returns the stored flag for this key, or false if there is none, and then sets it to true.
     * For example, after subscribe stored false, the first call returns false and the next returns
     * true.
     */
    fun markConversationHandled(conversationId: String): Boolean {
        val flag = conversationFlags[conversationId]
        conversationFlags[conversationId] = true
        return flag ?: false
    }
}

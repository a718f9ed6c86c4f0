/*
 * Handles messaging-event notifications: parse builds a MessagingEvent from JSON, and handle casts
 * it and processes the batch. Every event in a batch is filed under the first event's dialog id,
 * after the dialog tasks record the receipt and mark the conversation handled. The events are then
 * saved through the dialog store. On success, chat-state events from anyone but the consumer, and
 * every accept-status event, update agent typing state both by local broadcast and on the
 * controller's typing indicator.
 */
package messaging.events

import android.os.Bundle
import com.evdedex.api.response.model.Event
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.model.types.ChatState
import com.evdedex.infra.utils.LocalBroadcaster
import sdk.ChatController
import handlers.EventHandler
import logging.AppLogger
import messaging.callbacks.Dialog2
import notifications.MessagingEvent
import org.json.JSONException
import org.json.JSONObject

class MessagingEventNotificationHandler(val controller: ChatController) : EventHandler() {

    override fun messageType() = "ms.MessagingEventNotification"

    override fun handle(event: Any): Boolean {
        // Precondition: the argument must be a MessagingEvent, or the cast throws.
        return processEvent(event as MessagingEvent)
    }

    protected fun processEvent(event: MessagingEvent): Boolean {
        // An empty batch has no dialog id to work with, so it counts as handled with nothing done.
        if (event.events().isEmpty()) {
            return true
        }
        // Only the first event's dialog id is read, so the whole batch is saved under that one
        // dialog.
        val dialogId = event.events()[0].dialogId

        // Both flags are taken before the save starts and passed into saveEvents.
        val isSubscribed = controller.dialogTasks().handleReceivedEvent(dialogId)
        val isConversationHandled = controller.dialogTasks().markConversationHandled(dialogId)

        // Typing state is updated only from the success callback. On error nothing is updated, the
        // failure is logged, and handle still reports success.
        controller.dialogStore.saveEvents(dialogId, event.events(), isSubscribed, isConversationHandled, object : com.evdedex.infra.d_2<Dialog2, Exception> {
            override fun onError(exception: Exception?) {
                // Errors are logged here
                AppLogger.warn("MessagingEventNotificationHandler", "failed to save events in dialog $dialogId", exception)
            }

            override fun onSuccess(dialog: Dialog2?) {
                // Throws if success arrives with a null dialog; the consumer id lets the
                // consumer's own chat-state events be skipped below.
                val consumerId = controller.resolveConsumerId(dialog!!.getTargetId())
                for (eventItem in event.events()) {
                    AppLogger.info("MessagingEventNotificationHandler", "saving message in dialog $dialogId")
                    val type = eventItem.event.a_7
                    val originatorId = eventItem.originatorId
                    when (type) {
                        Event.Types.ChatStateEvent -> {
                            if (originatorId != consumerId) {
                                // Only COMPOSING counts as typing; any other chat state reports
                                // not typing.
                                val isTyping = when (eventItem.event.d) {
                                    ChatState.COMPOSING -> true
                                    else -> false
                                }
                                LocalBroadcaster.send("agent_typing", Bundle().apply {
                                    putBoolean("is_typing", isTyping)
                                    putString("originator_id", originatorId)
                                })
                                controller.typingIndicator.updateAgentTyping(isTyping)
                            }
                        }
                        // Acceptance clears typing whoever sent it, with no consumer check.
                        Event.Types.AcceptStatusEvent -> {
                            LocalBroadcaster.send("agent_typing", Bundle().apply {
                                putBoolean("is_typing", false)
                                putString("originator_id", originatorId)
                            })
                            controller.typingIndicator.updateAgentTyping(false)
                        }
                        else -> {
                        }

                    }
                }
            }
        })

        return true
    }

    override fun parse(jsonData: JSONObject): MessagingEvent? {
        return try {
            MessagingEvent(jsonData)
        } catch (e: JSONException) {
            AppLogger.severe("MessagingEventNotificationHandler", ErrorCode.ERR_00000056, "Error parsing JSON", e)
            // Malformed JSON gives null after a severe log, rather than letting the exception
            // escape.
            null
        }
    }

    companion object
}

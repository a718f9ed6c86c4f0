/*
 * Asks the messages handler for a dialog's messages from a given sequence, then waits for a
 * broadcast that marks the query complete. setTaskCallback must run before execute(), because it
 * stores the callback and registers the receiver under the completed-event key plus the dialog id.
 * When the event arrives, the result is posted through the Dispatcher to the callback's success or
 * failure path.
 */
package app.commands;

import sdk.ChatController;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.i;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.DialogSubscriptionManager;

import logging.AppLogger;

import sessiontasks.TaskCallback;

import threading.Dispatcher;

public class QueryMessagesCommand extends FaqItem {

    private int sequence;
    private i eventReceiver;

    public QueryMessagesCommand(ChatController session, String brandId, String conversationId, String dialogId, int sequence, boolean forceUpdate) {

        super(session, brandId, conversationId, dialogId, forceUpdate);
        this.sequence = sequence;

    }

    private void notifyCompleted() {

        callback.onTaskSuccess();

    }

    private void handleError(Intent intent) {

        // The error text comes from the intent extra; if that extra is absent, the exception
        // carries a null message.
        String error = intent.getStringExtra(DialogSubscriptionManager.getErrorMessageKey());
        Exception e = new Exception(error);
        callback.onTaskFailed(SocketTaskType.QUERY_MESSAGES, e);
    }

    private void onMessageEvent(Context context, Intent intent) {

        eventReceiver.f();

        AppLogger.INSTANCE.debug("QueryMessagesUMSCommand", "Got Message Event notification for dialog id: " + dialogId + " conversation ID: " + conversationId + ". Sending callback finished successfully");

        // A missing success extra defaults to false, so it is handled as a failure.
        boolean success = intent.getBooleanExtra(DialogSubscriptionManager.Companion.getSuccessKey(), false);

        if (success) {
            Dispatcher.post(() -> notifyCompleted());
        } else {
            Dispatcher.post(() -> handleError(intent));
        }

    }

    @Override
    public void setTaskCallback(TaskCallback listener){

        super.setTaskCallback(listener);

        // The receiver is built only once and reused if the callback is set again, but e() is
        // called on every set.
        if (eventReceiver == null) {
            eventReceiver = new i.b_2()
                    .b(DialogSubscriptionManager.Companion.getEventCompletedKey() + dialogId)
                    .c((context, intent) -> onMessageEvent(context, intent));
        }

        eventReceiver.e();
    }

    @Override
    public void execute() {

        AppLogger.INSTANCE.debug("QueryMessagesUMSCommand", "Sending query messages from sequence " + sequence);

        controller.getMessagesHandler().queryMessages(controller, brandId, conversationId, dialogId, sequence, forceUpdate);
    }
}

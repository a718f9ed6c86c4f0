/*
 * Resolves an open conversation in one of two ways, chosen by closeAll. By default it sends a
 * resolve request over the socket and hands the listener to that request as its response callback.
 * With closeAll set, it closes the conversation in the local store, marked as closed by the
 * consumer at the current time. Before that update a pre-action loads the conversation's dialogs,
 * and the result callback then closes each dialog that is still open and notifies the listener. If
 * the conversation is not open, nothing is sent and the listener is never called.
 */
package app.commands;

import sdkcore.MessagingSdk;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.infra.a_2;
import com.evdedex.infra.d_2;

import logging.AppLogger;

import messaging.callbacks.ConversationStore;
import messaging.callbacks.OfflineConversation;
import messaging.callbacks.DialogInfo;
import messaging.callbacks.Dialog2;

import requests.ResolveConversationRequest;

import socket.SocketManager;

import java.util.ArrayList;

public class ResolveConversationCommand implements a_2 {

    /**
     * Defaults to false; setCloseAll(true) must be called before execute() to take the local close
     * path.
     */
    private boolean closeAll = false;
    private final ConversationStore conversationStore;
    private String brandId;
    private String conversationId;
    private d_2 listener;

    public ResolveConversationCommand(ConversationStore conversationStore, String conversationId, String brandId) {
        this.conversationStore = conversationStore;
        this.brandId = brandId;
        this.conversationId = conversationId;
    }

    private void updateClosedDialogs(ArrayList<Dialog2> dialogs, DialogInfo dialogInfo, OfflineConversation offlineConversation) {
        // A null result skips the dialog updates, but the listener still receives success with an
        // empty string.
        if(offlineConversation!=null) {
            for (Dialog2 dialog : dialogs) {
                if (dialog.isOpen()) {
                    // executeSync waits for each dialog update to finish, so dialogs are updated
                    // one at a time before the listener is notified.
                    Dialog2 updatedDialog = MessagingSdk.getInstance().getMessaging().dialogs.updateClosedDialog(dialogInfo, dialog, false).executeSync();
                    AppLogger.INSTANCE.debug("ResolveConversationCommand","Updating closed dialog. "+updatedDialog.getDialogId());
                }
            }
        }
        if(listener!=null)
        {
            listener.onSuccess("");
        }
    }

    private static void collectDialogs(DialogInfo dialogInfo, ArrayList<Dialog2> dialogs)
    {
        // Fills the list shared with updateClosedDialogs; it runs as the pre-action, so the list
        // is populated before the result callback reads it.
        dialogs.addAll(MessagingSdk.getInstance().getMessaging().dialogs.getDialogsForConversation(dialogInfo.conversationId).executeSync());
        dialogInfo.setDialogs(dialogs);
    }

    public void setListener(d_2 listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        if(!conversationStore.hasOpenConversation(conversationId)) {
            AppLogger.INSTANCE.warn("ResolveConversationCommand","No open conversation found. aborting resolve conversation command");
            return;
        }

        OfflineConversation offlineConversation = conversationStore.getConversation(conversationId);

        if(closeAll){

            // Close the conversation locally and then update its open dialogs
            final DialogInfo dialogInfo = new DialogInfo(conversationId, offlineConversation);
            dialogInfo.closeReason = CloseReason.CONSUMER;
            dialogInfo.closeTime = System.currentTimeMillis();

            final ArrayList<Dialog2> dialogs = new ArrayList<>();

            conversationStore.updateClosedConversation(dialogInfo, false)
                    .setPreAction(()->collectDialogs(dialogInfo, dialogs))
                    .setResultCallback(o -> updateClosedDialogs(dialogs, dialogInfo, (OfflineConversation) o)).execute();
        }
        else {

            ResolveConversationRequest request =       new ResolveConversationRequest(brandId, offlineConversation.getId());
            // The response reaches a listener only if setListener was called before execute().
            request.setResponseCallback(listener);

            SocketManager.getInstance().send(request);
        }
    }

    public void setCloseAll(boolean closeAll) {
        this.closeAll = closeAll;
    }
}

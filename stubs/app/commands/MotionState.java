// Stand-in for the chat vendor SDK's form-submission command base (outside code that can't be had; the vendor's name
// for it): the submitted form is stored as the consumer's message under its event id, then published over the socket.
package app.commands;

import com.evdedex.infra.a_2;
import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import requests.FormSubmission;
import sdk.ChatController;
import socket.SocketManager;

public abstract class MotionState implements a_2 {

    protected final Form form;
    protected final A_2 callback;
    protected final ChatController controller;
    protected String eventId;

    protected MotionState(Form form, A_2 callback, ChatController controller) {
        this.form = form;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public void execute() {
        saveMessage(form.getTitle(), callback, MessagingChatMessage.MessageState.QUEUED);
    }

    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        controller.messages.insert(new MessagingChatMessage(eventId, form.getBrandId(), form.getDialogId(), msg,
                System.currentTimeMillis(), MessagingChatMessage.MessageType.CONSUMER_FORM, messageState));
        sendMessage();
    }

    protected void sendMessage() {
        SocketManager.getInstance().send(new FormSubmission(form, eventId));
        if (callback != null) {
            callback.onMessageSent(eventId);
        }
    }
}

// Stand-in for the chat vendor SDK's text-message command base (outside code that can't be had): the message under
// its event id, stored before it is sent (a message already stored is sent again), then published over the socket.
package app.commands;

import com.evdedex.api.response.model.g_2;
import com.evdedex.infra.a_2;
import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

import requests.ChatEvent;
import sdk.ChatController;
import socket.SocketManager;

public abstract class BaseTextCommand implements a_2 {

    protected final ChatController controller;
    protected final String brandId;
    protected final String dialogId;
    protected final A_2 callback;
    protected String eventId;
    protected g_2 messageDto;
    protected MessagingChatMessage message;

    protected BaseTextCommand(ChatController controller, String brandId, String dialogId, A_2 callback) {
        this.controller = controller;
        this.brandId = brandId;
        this.dialogId = dialogId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        message = controller.messages.find(eventId);
        if (message == null) {
            message = new MessagingChatMessage(eventId, brandId, dialogId, messageDto == null ? null : messageDto.getText(),
                    System.currentTimeMillis(), MessagingChatMessage.MessageType.CONSUMER, MessagingChatMessage.MessageState.PENDING);
        }
        saveMessage(message.getContent(), callback, MessagingChatMessage.MessageState.QUEUED);
    }

    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        if (isNewMessage()) {
            message.setState(messageState);
            controller.messages.insert(message);
        } else {
            controller.messages.updateMessageState(eventId, messageState);
        }
        if (iUMSCallback != null) {
            iUMSCallback.onMessageSaved(eventId);
        }
        sendMessage();
    }

    protected void sendMessage() {
        String body = message == null ? (messageDto == null ? null : messageDto.getText()) : message.getContent();
        SocketManager.getInstance().send(createRequest(controller, body, brandId, dialogId, brandId, eventId));
        controller.messages.updateMessageState(eventId, MessagingChatMessage.MessageState.SENT);
        if (callback != null) {
            callback.onMessageSent(eventId);
        }
    }

    protected ChatEvent createRequest(ChatController session, String body, String sdkUid, String dialogId, String brandId, String eventId) {
        return new ChatEvent(session, body, sdkUid, dialogId, brandId, eventId);
    }

    protected boolean isNewMessage() {
        return true;
    }
}

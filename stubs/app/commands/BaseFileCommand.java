// Stand-in for the chat vendor SDK's file-message command base (outside code that can't be had): the file at the
// path is read as Base64 content, stored as a message with its file row (the listener is told the message's row),
// then published over the socket into the active dialog.
package app.commands;

import android.util.Base64;

import com.evdedex.infra.a_2;
import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.io.File;
import java.nio.file.Files;

import messaging.callbacks.Dialog2;
import messaging.callbacks.FileRecord;
import messaging.callbacks.FilesRepository;
import requests.ChatEvent;
import sdk.ChatController;
import socket.SocketManager;

public abstract class BaseFileCommand implements a_2 {

    /** Told the stored message's row and time, and whether the message is new. */
    public interface MessageListener {
        void onMessageQueued(long messageRowId, long timestamp, boolean isNew);
    }

    protected final ChatController controller;
    protected final String filePath;
    protected final String fileName;
    protected final String fileType;
    protected final String brandId;
    protected final A_2 callback;
    protected String eventId;
    protected String content;
    protected long messageRowId = -1;
    protected MessageListener listener;

    protected BaseFileCommand(ChatController controller, String filePath, String fileName, String fileType, String uid,
                              String sdkUid, String sdkName, A_2 callback) {
        this.controller = controller;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.eventId = uid;
        this.brandId = sdkUid;
        this.callback = callback;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    protected abstract MessagingChatMessage.MessageType getMessageType(A_2 msg);

    public void setBase64Content(String base64name, String base64Prefix, String imgPayload) {
        content = base64Prefix + imgPayload;
    }

    private String dialogId() {
        Dialog2 dialog = controller.dialogs.getActiveDialog();
        return dialog == null ? null : dialog.getDialogId();
    }

    @Override
    public void execute() {
        try {
            String payload = Base64.encodeToString(Files.readAllBytes(new File(filePath).toPath()), Base64.NO_WRAP);
            setBase64Content(fileName, "data:" + fileType + ";base64,", payload);
        } catch (Exception e) {
            controller.messages.updateMessageState(eventId, MessagingChatMessage.MessageState.ERROR);
            return;
        }
        saveMessage(fileName, callback, MessagingChatMessage.MessageState.QUEUED);
        sendMessage();
    }

    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        long timestamp = System.currentTimeMillis();
        messageRowId = controller.messages.insert(new MessagingChatMessage(eventId, brandId, dialogId(), msg, timestamp,
                getMessageType(iUMSCallback), messageState));
        new FilesRepository().insertFileAsync(messageRowId, new FileRecord(null, fileType, filePath, null, messageRowId)).executeSync();
        if (listener != null) {
            listener.onMessageQueued(messageRowId, timestamp, isNewMessage());
        }
    }

    protected void sendMessage() {
        SocketManager.getInstance().send(new ChatEvent(controller, content, brandId, dialogId(), brandId, eventId));
        if (callback != null) {
            callback.onMessageSent(eventId);
        }
    }

    protected boolean isNewMessage() {
        return true;
    }
}

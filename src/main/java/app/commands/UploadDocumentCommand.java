/*
 * Resends a document message that is already stored. Instead of saving a new row, it marks the
 * message with this event id as QUEUED, looks up its row id, and reports it to the listener with
 * the stored timestamp. isNewMessage reports false.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

public class UploadDocumentCommand extends DocumentMessageCommand {

    private long timestamp;

    public UploadDocumentCommand(ChatController session, String filePath, String fileName, String fileType, String uid, String sdkUid, String sdkName, A_2 iUMSCallback, String mimeType, String eventId, long timestamp) {

        super(session, filePath, fileName, fileType, uid, sdkUid, sdkName, iUMSCallback, mimeType);
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    @Override
    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        controller.messages.updateMessageState(eventId, MessagingChatMessage.MessageState.QUEUED);
        // The row id arrives asynchronously, so messageRowId is set only when this callback runs,
        // not when saveMessage returns.
        controller.messages.getMessageRowId(eventId).setResultCallback(aLong -> onServerIdReceived(aLong)).execute();
    }

    private void onServerIdReceived(Long aLong)
    {
        messageRowId = aLong;

        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        BaseFileCommand.MessageListener callback = listener;

        if(callback!=null   )
        {
            callback.onMessageQueued(aLong,timestamp,false);
        }
    }

    @Override
    protected boolean isNewMessage() {
        return false;
    }

}

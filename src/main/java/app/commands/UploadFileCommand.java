/*
 * Resends a media file message that is already stored. saveMessage does not write a new row: it
 * sets the message with this event id to QUEUED, fetches its row id, and reports it to the
 * listener with the stored timestamp. isNewMessage reports false.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

public class UploadFileCommand extends MediaMessageCommand {

    private long timestamp;

    public UploadFileCommand(ChatController session, String filePath, String fileName, String fileType, String uid, String sdkUid, String sdkName, A_2 iUMSCallback, long timestamp, String mimeType, String eventId) {

        super(session, filePath, fileName, fileType, uid, sdkUid, sdkName, iUMSCallback, mimeType);
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    @Override
    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        controller.messages.updateMessageState(eventId, MessagingChatMessage.MessageState.QUEUED);
        // The row id lookup completes asynchronously, so messageRowId stays unset until
        // onServerIdReceived runs.
        controller.messages.getMessageRowId(eventId).setResultCallback(aLong -> onServerIdReceived(aLong)).execute();
    }

    private void onServerIdReceived(Long aLong)
    {
        messageRowId = aLong;

        // Copying the listener into a local keeps the null check and the call on the same
        // reference.
        BaseFileCommand.MessageListener callback = listener;

        if(callback!=null)
        {
            callback.onMessageQueued(aLong,timestamp,false);
        }
    }

    @Override
    protected boolean isNewMessage() {
        return false;
    }

}

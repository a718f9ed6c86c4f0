/*
 * Resends a stored file message built on StringResourceIds. Its saveMessage marks the message with
 * this event id as QUEUED, then asynchronously fetches its row id and passes it to the listener
 * with the stored timestamp. isNewMessage reports false.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

public class UploadMessageCommand extends StringResourceIds {

    private long timestamp;

    public UploadMessageCommand(ChatController session, String filePath, String fileName, String fileType, String uid, String sdkUid, String sdkName, String eventId, A_2 iUMSCallback, long timestamp) {
        super(session, filePath, fileName, fileType, uid, sdkUid, sdkName, iUMSCallback);
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    @Override
    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        controller.messages.updateMessageState(eventId, MessagingChatMessage.MessageState.QUEUED);
        // messageRowId is filled only when the lookup's result callback fires, after saveMessage
        // has already returned.
        controller.messages.getMessageRowId(eventId).setResultCallback(aLong -> onServerIdReceived(aLong)).execute();
    }

    private void onServerIdReceived(Long aLong)
    {
        messageRowId = aLong;

        // A local copy of the listener keeps the null check and the call on the same reference.
        BaseFileCommand.MessageListener callback = listener;

        if(callback!=null )
        {
            callback.onMessageQueued(aLong,timestamp,false);
        }
    }

    @Override
    protected boolean isNewMessage() {
        return false;
    }

}

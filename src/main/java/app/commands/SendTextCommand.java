/*
 * Sends a text message. saveMessage is overridden to send at once without saving, and isNewMessage
 * reports false to the base text command.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.api.response.model.g_2;
import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

public class SendTextCommand extends BaseTextCommand {

    public SendTextCommand(ChatController session, String body, String sdkUid, String dialogId, A_2 callback) {
        super(session, sdkUid, dialogId, callback);
        this.eventId = body;
    }

    /**
     * This constructor also attaches a message DTO, stored in messageDto for use by the base
     * class.
     */
    public SendTextCommand(ChatController session, String body, String sdkUid, String dialogId, A_2 callback, g_2 msgDto){
        this(session, body, sdkUid, dialogId, callback);
        messageDto = msgDto;
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        sendMessage();
    }

    @Override
    protected boolean isNewMessage() {
        return false;
    }
}

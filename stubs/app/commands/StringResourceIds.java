// Stand-in for the chat vendor SDK's plain file-message command (outside code that can't be had; the vendor's name
// for it): a file command whose message is the consumer's file.
package app.commands;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

import sdk.ChatController;

public class StringResourceIds extends BaseFileCommand {

    public StringResourceIds(ChatController controller, String filePath, String fileName, String fileType, String uid,
                             String sdkUid, String sdkName, A_2 callback) {
        super(controller, filePath, fileName, fileType, uid, sdkUid, sdkName, callback);
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(A_2 msg) {
        return MessagingChatMessage.MessageType.CONSUMER;
    }
}

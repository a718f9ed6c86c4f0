// Stand-in for the chat vendor SDK's image-message command (outside code that can't be had): a file command whose
// message is the consumer's image.
package app.commands;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

import sdk.ChatController;

public class MediaMessageCommand extends BaseFileCommand {

    protected final String mimeType;

    public MediaMessageCommand(ChatController controller, String filePath, String fileName, String fileType, String uid,
                               String sdkUid, String sdkName, A_2 callback, String mimeType) {
        super(controller, filePath, fileName, fileType, uid, sdkUid, sdkName, callback);
        this.mimeType = mimeType;
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(A_2 msg) {
        return MessagingChatMessage.MessageType.CONSUMER_IMAGE;
    }
}

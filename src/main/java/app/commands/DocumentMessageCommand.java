/*
 * Sends a file as a consumer document message: it keeps the base file command's flow, tags the
 * message type as CONSUMER_DOCUMENT, and rebuilds the content as a data URI from the stored MIME
 * type.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.MessagingChatMessage;

public class DocumentMessageCommand extends BaseFileCommand {

    private String mimeType;

    public DocumentMessageCommand(ChatController session, String filePath, String fileName, String fileType, String uid, String sdkUid, String sdkName, A_2 iUMSCallback, String mimeType) {
        super(session, filePath, fileName, fileType, uid, sdkUid, sdkName, iUMSCallback);
        this.mimeType = mimeType;
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(A_2 msg) {
        return MessagingChatMessage.MessageType.CONSUMER_DOCUMENT;
    }

    @Override
    public void setBase64Content(String base64name, String base64Prefix, String imgPayload) {
        super.setBase64Content(base64name, base64Prefix, imgPayload);
        // This replaces whatever content the superclass set; for example, MIME type
        // "application/pdf" with payload "X" gives "data:application/pdf;base64,X".
        content = "data:"+mimeType+";base64,"+imgPayload;
    }
}

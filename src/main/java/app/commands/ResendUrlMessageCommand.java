/*
 * Resends a text message whose stored content is a JSON wrapper, so the request carries the
 * original text taken from inside it; everything else follows SendTextCommand.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.A_2;

import logging.AppLogger;

import requests.ChatEvent;

import org.json.JSONObject;

public class ResendUrlMessageCommand extends SendTextCommand {

    public ResendUrlMessageCommand(ChatController session, String body, String sdkUid, String dialogId, A_2 callback) {
        super(session, body, sdkUid, dialogId, callback);
    }

    private String extractOriginalMessage(String json) {

        String returnString;

        // For example, {"message_with_url":{"original_message":"hi"}} yields "hi". If parsing
        // fails or a key is missing, the error is logged with the JSON masked and the raw string
        // is returned.
        try {
            JSONObject origin = new JSONObject(json).getJSONObject("message_with_url");
            returnString = origin.getString("original_message");
        }
        catch (Exception e){
            AppLogger.INSTANCE.error("ResendURLMessageCommand", ErrorCode.ERR_000000D5,     " cannot parse json " + AppLogger.INSTANCE.mask(json), e);
            returnString = json;
        }

        return returnString;
    }

    @Override
    protected ChatEvent createRequest(ChatController session, String body, String sdkUid, String dialogId, String brandId, String eventId) {

        ChatEvent msg =  new ChatEvent(session, body, sdkUid, dialogId, brandId, eventId);
        // setMessage replaces the body text with the text extracted from the stored message
        // content.
        msg.setMessage(extractOriginalMessage(message.getContent()));
        return msg;
    }
}

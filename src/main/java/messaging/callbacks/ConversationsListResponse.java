/*
 * Parses a JSON conversation-list response into a record count, an optional next-page link and a
 * list of d_2 entries. If "_responseMetadata" is missing, parsing stops early, leaving count 0 and
 * the list null. A record that d_2 rejects with BadConversationException is logged and skipped.
 * Any JSONException stops the rest of parsing and is logged as an error, keeping whatever fields
 * were set before it.
 */
package messaging.callbacks;

import com.evdedex.api.exception.BadConversationException;
import com.evdedex.api.response.model.d_2;
import com.evdedex.infra.errors.ErrorCode;

import logging.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationsListResponse {

    public String nextPageHref;
    private int count = 0;
    /**
     * Stays null unless parsing reaches the list allocation below, so callers of getConversations
     * must handle null.
     */
    private ArrayList conversations = null;

    public ConversationsListResponse(String json) {
        try {
            JSONObject obj  = new JSONObject(json);

            if(!obj.has("_responseMetadata")){
                AppLogger.instance.debug("IncaGetConversationsListResponse", "Missing _responseMetadata field. This could be a new user.");
                return;
            }

            JSONObject metaData = obj.getJSONObject("_responseMetadata");
            // optInt yields 0 when "count" is absent, which matches the field's default.
            this.count = metaData.optInt("count");
            JSONObject pagingObject = metaData.optJSONObject("next");
            if (pagingObject != null) {
                this.nextPageHref = pagingObject.optString("href");
            }

            // getJSONArray throws when the array is missing, which jumps to the outer catch. Count
            // and nextPageHref keep their values while conversations stays null.
            JSONArray conversationRecordsJson  = obj.getJSONArray("conversationHistoryMetadataRecords");
            this.conversations = new ArrayList<>(conversationRecordsJson.length());

            for(int i = 0; i < conversationRecordsJson.length() ; i++) {
                JSONObject conversationJsonObject = conversationRecordsJson.getJSONObject(i);

                try {
                    conversations.add(new d_2(conversationJsonObject));
                } catch (BadConversationException e) {
                    AppLogger.instance.warn("IncaGetConversationsListResponse", "Failed to create new ConversationINCADetails from conversation: " + AppLogger.instance.mask(conversationJsonObject), e);
                }
            }
        } catch (JSONException e) {
            AppLogger.instance.errorWithCause("IncaGetConversationsListResponse", ErrorCode.ERR_000000D1, "Failed to parse INCA response details.", e);
        }
    }

    public ArrayList getConversations() { return conversations; }

    public int getCount() {
        return count;
    }
}

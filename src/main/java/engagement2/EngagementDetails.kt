/*
 * Holds one engagement's campaign, engagement, revision, context, conversation, status and
 * connector ids, and builds them from a JSON object. Every field is read leniently, so a sparse
 * object still yields an instance.
 */
package engagement2

import org.json.JSONObject

class EngagementDetails(
   val campaignId: String,
   val engagementId: String,
   private val engagementRevision: String,
   val contextId: String,
   private var conversationId: String?,
   private var status: String?,
   val connectorId: String
) {

   companion object {

      /**
       * The caller passes each object from the engagement list here; no key is required.
       */
      fun parse(engagementDetailsJson: JSONObject): EngagementDetails {

         // optString returns an empty string for a missing key, so a missing campaignId becomes ""
         // rather than an exception.
         val campaignId = engagementDetailsJson.optString(EngagementJsonKeys.CAMPAIGN_ID)
         val engagementId = engagementDetailsJson.optString(EngagementJsonKeys.ENGAGEMENT_ID)
         val engagementRevision = engagementDetailsJson.optString(EngagementJsonKeys.ENGAGEMENT_REVISION)
         val contextId = engagementDetailsJson.optString(EngagementJsonKeys.CONTEXT_ID)
         // Although conversationId and status are declared nullable, parse always passes the
         // optString result, so after parsing they are strings, possibly empty.
         val conversationId = engagementDetailsJson.optString(EngagementJsonKeys.CONVERSATION_ID)
         val status = engagementDetailsJson.optString(EngagementJsonKeys.STATUS)
         val connectorId = engagementDetailsJson.optString(EngagementJsonKeys.CONNECTOR_ID)

         return EngagementDetails(campaignId, engagementId, engagementRevision, contextId, conversationId, status, connectorId)
      }
   }

   /**
    * The private revision, conversation and status values are otherwise unreadable from outside,
    * so this string is where they show up, for example in logs.
    */
   override fun toString(): String {
      return "{" + "campaignId=" + campaignId +
            ", engagementId=" + engagementId +
            ", engagementRevision=" + engagementRevision +
            ", contextId=" + contextId +
            ", conversationId=" + conversationId +
            ", status=" + status +
            ", connectorId=" + connectorId + "}"
   }
}

/*
 * Builds an Engagement from a JSON string, reading three required ids and an optional list of
 * engagement details. Each list element is handed to EngagementDetails.parse.
 */
package engagement2

import org.json.JSONObject

class Engagement(
   val sessionId: String,
   val visitorId: String,
   val pageId: String,
   val engagements: MutableList<EngagementDetails>?
) {

   companion object {

      /**
       * getString throws a JSONException when a required id is missing, so the whole parse fails
       * rather than returning a partial object.
       */
      fun parse(engagementJson: String): Engagement {

         val engagement = JSONObject(engagementJson)

         val sessionId =  engagement.getString(EngagementJsonKeys.SESSION_ID)
         val visitorId =  engagement.getString(EngagementJsonKeys.VISITOR_ID)
         val pageId =  engagement.getString(EngagementJsonKeys.PAGE_ID)

         // When the list key is absent, optJSONArray yields null, so engagements stays null
         // instead of becoming an empty list.
         val engagementsArray = engagement.optJSONArray(EngagementJsonKeys.ENGAGEMENT_DETAILS_LIST)

         // The lambda parameter jsonArray and engagementsArray refer to the same array, so
         // indexing either gives the same elements.
         val engagements = engagementsArray?.let { jsonArray ->
            mutableListOf<EngagementDetails>().apply {
               for (i in 0 until jsonArray.length()) {
                  engagementsArray.getJSONObject(i)?.let {
                     this.add(EngagementDetails.parse(it))
                  }
               }
            }
         }
         return Engagement(sessionId, visitorId, pageId, engagements)
      }
   }
}

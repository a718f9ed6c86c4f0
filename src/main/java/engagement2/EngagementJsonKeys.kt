/*
 * Gathers eleven field names of an engagement answer as compile-time constants, which Kotlin
 * inlines at each use, so renaming one means recompiling its users.
 */
package engagement2

/**
 * The keys of the monitoring service's engagement answer.
 */
object EngagementJsonKeys {
   const val SESSION_ID = "sessionId"
   const val VISITOR_ID = "visitorId"
   const val PAGE_ID = "pageId"
   const val ENGAGEMENT_DETAILS_LIST = "engagementDetails"
   const val CAMPAIGN_ID = "campaignId"
   const val ENGAGEMENT_ID = "engagementId"
   const val ENGAGEMENT_REVISION = "engagementRevision"
   const val CONTEXT_ID = "contextId"
   const val CONVERSATION_ID = "conversationId"
   const val STATUS = "status"
   const val CONNECTOR_ID = "connectorId"
}

package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.GraphQLException

interface InboxRepository {
   /**
    * Declares the checked GraphQLException, so callers must handle it in addition to the
    * suspending result.
    */
   @Throws(GraphQLException::class)
   suspend fun fetchInboxAttachment(attachmentId: String): APIResponse

   suspend fun uploadInboxAttachment(request: InboxAttachmentRequest): APIResponse

   suspend fun fetchInboxMessages(): APIResponse

   suspend fun markMessageAsRead(messageId: String): APIResponse
}

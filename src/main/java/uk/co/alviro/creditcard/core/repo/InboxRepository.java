/*
 * Suspend operations that list inbox messages, upload an attachment and fetch one by ID.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest;
import uk.co.alviro.creditcard.core.GraphQLException;

public interface InboxRepository {
   /**
    * The only method in this interface that declares GraphQLException in its throws clause.
    */
   Object fetchInboxAttachment(String attachmentId, Continuation continuation) throws GraphQLException;

   Object uploadInboxAttachment(InboxAttachmentRequest request, Continuation continuation);

   Object fetchInboxMessages(Continuation continuation);
}

/*
 * Fetches an inbox attachment by the request's document id, then has the mapper turn the
 * repository's answer into the returned bytes; no other request field is read.
 */
package documents

import app.mapper.ApiResponseMapper
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.repo.InboxRepository

/** The bytes of an inbox letter's attachment. */
class GetInboxAttachmentUseCase(
    private val inboxRepository: InboxRepository,
    private val modelMapper: ApiResponseMapper
) {
    suspend fun execute(request: InboxAttachmentRequest): ByteArray =
        modelMapper.attachmentBytes(inboxRepository.fetchInboxAttachment(request.documentId))
}

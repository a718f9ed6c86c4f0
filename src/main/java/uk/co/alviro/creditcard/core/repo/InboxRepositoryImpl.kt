/*
 * Makes the inbox calls: the message list and read marks go to the mobile API client, and
 * attachment fetches go to the BFF client. Only markMessageAsRead passes through the base
 * Repository's runAsync; the others return the client's APIResponse straight.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.Analytics
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.core.base.Repository

/**
 * The inbox: messages and their read flags from the mobile API, attachments from the BFF.
 */
class InboxRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val bffRestConnectionClient: BffRestApi,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), InboxRepository {

    /**
     * Forwards the attachment id to the BFF client's fetchAuthToken and returns its reply
     * unchanged.
     */
    override suspend fun fetchInboxAttachment(attachmentId: String): APIResponse =
        bffRestConnectionClient.fetchAuthToken(attachmentId)

    /**
     * Goes through fetchInboxAttachment with only the request's document id.
     */
    override suspend fun uploadInboxAttachment(request: InboxAttachmentRequest): APIResponse =
        fetchInboxAttachment(request.documentId)

    override suspend fun fetchInboxMessages(): APIResponse = connectionClient.getInboxMessages()

    /**
     * The identity mapping keeps the raw reply, and !! throws if runAsync yields null.
     */
    override suspend fun markMessageAsRead(messageId: String): APIResponse = runAsync(
        getData = { connectionClient.markMessageAsRead(messageId) },
        onSuccess = { it }
    )!!
}

/*
 * Marks one inbox message as read by passing its id to the repository and returning whatever the
 * repository returns.
 */
package uk.co.alviro.creditcard.feature_inbox.usecase

import uk.co.alviro.creditcard.core.repo.InboxRepository

class MarkMessageAsReadUseCase(private val repository: InboxRepository) {
    suspend operator fun invoke(messageId: String) = repository.markMessageAsRead(messageId)
}

/*
 * Fetches the inbox from the repository and returns the response's success flag together with its
 * messages.
 */
package uk.co.alviro.creditcard.feature_inbox.usecase

import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.repo.InboxRepository

class GetInboxMessagesUseCase(private val repository: InboxRepository) {

    /** The messages the server sent, and whether the call succeeded. */
    data class Result(val isSuccess: Boolean, val messages: List<InboxMessages>)

    suspend operator fun invoke(params: Unit): Result {
        val response = repository.fetchInboxMessages()
        /**
         * Null data or data that is not a List gives an empty list; the cast checks only the List
         * type, not its elements.
         */
        @Suppress("UNCHECKED_CAST")
        return Result(response.isSuccessful, response.data as? List<InboxMessages> ?: emptyList())
    }
}

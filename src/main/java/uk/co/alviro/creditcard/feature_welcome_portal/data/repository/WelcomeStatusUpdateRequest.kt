/*
 * Wraps a welcome status update as a parameterless suspend function that sends the status fixed at
 * construction through the repository's connectionClient.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal class WelcomeStatusUpdateRequest(
        private val repository: WelcomePortalRepositoryImpl,
        private val status: Boolean
) : suspend () -> APIResponse {
    override suspend fun invoke(): APIResponse = repository.connectionClient.updateWelcomeStatus(status)
}

/*
 * Wraps the repository's connectionClient.getWelcomeStatus call as a parameterless suspend
 * function that returns the raw APIResponse.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal class WelcomeStatusRequest(
    private val repository: WelcomePortalRepositoryImpl
) : suspend () -> APIResponse {
    override suspend fun invoke(): APIResponse = repository.connectionClient.getWelcomeStatus()
}

/*
 * Wraps the repository's connectionClient.getWidgetsProgress call as a parameterless suspend
 * function returning the raw APIResponse.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal class WidgetsProgressRequest(
        private val repository: WelcomePortalRepositoryImpl
) : suspend () -> APIResponse {
    override suspend fun invoke(): APIResponse = repository.connectionClient.getWidgetsProgress()
}

/*
 * Turns an APIResponse into a WelcomeProgressState by delegating to the repository's
 * responseMapper.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import accounts.model.WelcomeProgressState
import uk.co.alviro.auth.APIResponse

internal class WidgetsProgressMapper(
        private val repository: WelcomePortalRepositoryImpl
) : (APIResponse) -> WelcomeProgressState {
    /**
     * responseMapper is looked up on the repository at each call rather than captured when this
     * object is built.
     */
    override operator fun invoke(response: APIResponse): WelcomeProgressState =
            repository.responseMapper.welcomeProgress(response)
}

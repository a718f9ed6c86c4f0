/*
 * Wraps a progress update for one widget as a parameterless suspend function that calls the
 * repository's connectionClient.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.auth.APIResponse

internal class WidgetProgressUpdateRequest(
        private val repository: WelcomePortalRepositoryImpl,
        private val widget: SingleWidget
) : suspend () -> APIResponse {
    /**
     * The second argument of SingleWidgetProgressRequest is always true, whatever widget is
     * passed.
     */
    override suspend fun invoke(): APIResponse = repository.connectionClient.updateWidgetProgress(SingleWidgetProgressRequest(widget, true))
}

/*
 * Discards any APIResponse, so it can serve as a response handler where the reply is not used.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal object IgnoreUpdateResponse : (APIResponse) -> Unit {
    override operator fun invoke(response: APIResponse) {
        // Ignore the response
    }
}

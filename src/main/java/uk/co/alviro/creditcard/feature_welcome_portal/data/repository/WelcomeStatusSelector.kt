/*
 * Reads the welcome status flag out of a response.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal object WelcomeStatusSelector : (APIResponse) -> Boolean {
    /**
     * An unchecked cast: it throws if data is null or is not a Boolean.
     */
    override operator fun invoke(response: APIResponse): Boolean = response.data as Boolean
}

/*
 * Immutable screen state whose defaults start the screen loading, with an empty email and the call
 * to action disabled.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.callsign.model

data class CallSignEmailConfirmationState(
    val isLoading: Boolean = true,
    val callSignLoadingCompleted: Boolean = false,
    val email: String = "",
    val ctaEnabled: Boolean = false,
    val action: Action? = null,
) {

    /**
     * Only one action, moving to the next screen, is defined.
     */
    enum class Action {
        NavigateToNextScreen
    }
}

package state

import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.model.ErrorType

/** The username screen's texts, the name typed, and the result of verifying it. */
data class EnterUsernameState(
    val username: String = "",
    val isLoading: Boolean = false,
    val enableContinue: Boolean = false,
    val errorType: ErrorType? = null,
    val usernameVerificationResult: UsernameVerificationResult? = null,
    val title: String = "",
    val description: String = "",
    val usernameHeader: String = "",
    val forgottenLabel: String = "",
    val hint: String = "",
) {
    companion object {
        val initial = EnterUsernameState()
    }
}

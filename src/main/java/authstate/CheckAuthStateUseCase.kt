package authstate

import app.viewmodel.AppState2
import javax.inject.Inject
import uk.co.alviro.creditcard.library_deeplink.usecase.AuthenticationAction
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/**
 * How a deep link meets the customer's sign-in: opened at once when signed in, after the passcode
 * when the session only needs unlocking, and otherwise through the app's start.
 */
class CheckAuthStateUseCase @Inject constructor(private val appState: AppState2) {

    suspend fun execute(input: Unit): AuthenticationAction {
        appState.awaitInitialized()
        return when (appState.getAuthState()) {
            AuthState.AUTHENTICATED -> AuthenticationAction.ALREADY_AUTHENTICATED
            AuthState.PASSCODE_REQUIRED -> AuthenticationAction.SHOULD_AUTHENTICATE
            else -> AuthenticationAction.CHECK_AUTHENTICATION_STATE
        }
    }
}

/*
 * Runs CheckAuthStateUseCase against an app state that only reports a chosen AuthState, and checks
 * which action each of four states gives.
 */
package authstate

import app.viewmodel.AppState2
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.alviro.creditcard.library_deeplink.usecase.AuthenticationAction
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/** A deep link opens at once when signed in, after the passcode when locked, else through the start. */
class CheckAuthStateUseCaseTest {

    private fun actionFor(state: AuthState): AuthenticationAction {
        // A proxy over the AppState2 interface: getAuthState returns the state under test, and
        // every other call returns Unit.
        val appState = Proxy.newProxyInstance(AppState2::class.java.classLoader, arrayOf(AppState2::class.java)) { _, m, _ ->
            if (m.name == "getAuthState") state else Unit
        } as AppState2
        // runBlocking keeps the test waiting until execute has produced its action.
        return runBlocking { CheckAuthStateUseCase(appState).execute(Unit) }
    }

    @Test
    fun theSignInStateDecidesHowALinkOpens() {
        assertEquals(AuthenticationAction.ALREADY_AUTHENTICATED, actionFor(AuthState.AUTHENTICATED))
        assertEquals(AuthenticationAction.SHOULD_AUTHENTICATE, actionFor(AuthState.PASSCODE_REQUIRED))
        assertEquals(AuthenticationAction.CHECK_AUTHENTICATION_STATE, actionFor(AuthState.AUTHENTICATION_REQUIRED))
        // Onboarding gets the same action as AUTHENTICATION_REQUIRED.
        assertEquals(AuthenticationAction.CHECK_AUTHENTICATION_STATE, actionFor(AuthState.ONBOARDING))
    }
}

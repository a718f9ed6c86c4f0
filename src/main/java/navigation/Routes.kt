package navigation

import app.navigation.NavigationEvent
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination

/**
 * The screens that the splash can send the user to. Each replaces the splash (shouldFinish).
 */
object Routes {
    private fun screen(destination: Destination) = NavigationEvent.Screen(destination, shouldFinish = true)

    /** Features are switched off by the remote configuration: the maintenance screen. */
    fun permissionsScreen() = screen(Destination.MAINTENANCE_ACTIVITY)

    fun onboardingDestination() = screen(Destination.ONBOARDING_ACTIVITY)

    fun authenticationScreen() = screen(Destination.LOGIN_PSD2_ACTIVITY)

    fun passcodeScreen() = screen(Destination.PASSCODE_ACTIVITY)

    fun brandClosed() = screen(Destination.CLOSURE_ACTIVITY)

    fun paymentsScreen() = screen(Destination.PAYMENTS_ACTIVITY)

    /** Home, which opens the chat that a pending chat notification asks for. */
    fun chatScreen() = screen(Destination.HOME_ACTIVITY)

    /** The first launch after signing in: the welcome portal. */
    fun onboardingScreen() = screen(Destination.WELCOME_PORTAL_ACTIVITY)

    fun homeScreen() = screen(Destination.HOME_ACTIVITY)
}

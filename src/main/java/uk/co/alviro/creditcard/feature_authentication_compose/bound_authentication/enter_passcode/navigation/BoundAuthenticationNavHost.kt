/*
 * Runs the bound sign-in as a two-screen navigation graph that starts on the passcode screen.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.warning.AccountStatus2
import sd.FaqItem
import uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeScreenBoundRoute
import uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenRoute

/** Sign-in on a bound device: the passcode screen, and the warning it hands a suspected fraud to. */
@Composable
fun BoundAuthenticationNavHost() {
    // The controller is remembered so the back stack survives recomposition.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = FaqItem.EnterPasscode.route) {
        composable(FaqItem.EnterPasscode.route) {
            // A fraud warning pushes the warning screen on top of the passcode screen rather than
            // replacing it.
            EnterPasscodeScreenBoundRoute(showFraudWarning = { navController.navigate(FaqItem.Warning.route) })
        }
        composable(FaqItem.Warning.route) {
            // The warning shown is always suspected fraud. Both try again and back pop it,
            // returning to the passcode screen beneath.
            WarningScreenRoute(
                warning = AccountStatus2.FraudStatus.AccountSuspectedFraud,
                tryAgainAction = { navController.popBackStack() },
                onWarningBackAction = { navController.popBackStack() },
            )
        }
    }
}

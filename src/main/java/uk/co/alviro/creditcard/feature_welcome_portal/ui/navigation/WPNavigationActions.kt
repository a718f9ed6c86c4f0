/*
 * Turns each welcome-portal stage into a navigation call on the held NavHostController, using the
 * WelcomeStage entry's name as the route string, so every route here is an enum name rather than a
 * literal.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel

class WPNavigationActions(private val navController: NavHostController) {
    /*LoadingStage*/
    fun navigateToWelcome() {
        navController.navigate(
            WelcomePortalViewModel.WelcomeStage.LoadingStage.name
        )
    }

    fun navigateToSelectSetUpAccount() {
        navController.navigate(
            WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccount.name
        ) {
            // launchSingleTop stops a repeated call from stacking a second copy of this
            // destination when it is already on top of the back stack.
            launchSingleTop = true
        }
    }

    fun navigateToSetUpAccountSuccess() {
        navController.navigate(
            WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccountSuccess.name
        ) {
            launchSingleTop = true
        }
    }

    fun navigateToWelcomeUserScreen() {
        navController.navigate(
            WelcomePortalViewModel.WelcomeStage.StageOneWelcomeUser.name
        ) {
            launchSingleTop = true
        }
    }

}

/*
 * Hosts the welcome portal's screens in a Compose NavHost whose route strings are the names of the
 * view model's welcome stages, so each stage maps to one destination. Each screen receives the
 * shared view model or callbacks taken from it. After the host is declared, ScreenNavigation
 * observes the view model's stage and calls the matching method on navActions. Those actions are
 * built around the same controller as the host, so a change of stage leads to a move between these
 * routes.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.LoadingStage
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageOneWelcomeUser
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccount
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccountSuccess
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorDialog
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.SetUpComplete
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.StageOneVerifyUserDetails
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.StageTwoSetUpAccount
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

@Composable
fun SetUpNavGraph (
    viewModel: WelcomePortalViewModel,
    onAddToGPayAction: () -> Unit,
    navHostController: NavHostController = rememberNavController(),
    navActions: WPNavigationActions = remember(navHostController) {
        WPNavigationActions(navHostController)
    },
    startDestination: String = LoadingStage.name,
) {
    NavHost(
        navController = navHostController,
        startDestination = startDestination
    ) {
        composable(LoadingStage.name) {
            FullScreenLoadingSpinner()
            // An errorCode of 0 means no error. Any other value shows a dialog over the spinner,
            // with resetErrorCode passed along.
            viewModel.getErrorCode().takeIf { it != 0}?.let {
                ShowErrorDialog(it, viewModel::resetErrorCode)
            }
        }

        composable(StageOneWelcomeUser.name) {
            StageOneVerifyUserDetails(viewModel)
        }

        // Only this route sets an enter transition: the screen slides in towards the left over 500
        // milliseconds.
        composable(
            route = StageTwoSetUpAccount.name,
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            }
        ) {
            StageTwoSetUpAccount(viewModel, onAddToGPayAction)
        }

        composable(StageTwoSetUpAccountSuccess.name) {
            // The view model's finish method is handed over as a callback for the completion
            // screen to call.
            SetUpComplete(viewModel::finishWelcomePortal)
        }
    }

    ScreenNavigation(navActions, viewModel)
}

/*
 * Turns the view model's current welcome stage into a call on the matching navigation action, one
 * action for each of the four stages.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.LoadingStage
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageOneWelcomeUser
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccount
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeStage.StageTwoSetUpAccountSuccess

@Composable
fun ScreenNavigation(
    actions: WPNavigationActions,
    viewModel: WelcomePortalViewModel
) {
    // With no initial value, observeAsState yields null until the LiveData holds a stage, and each
    // new stage recomposes this function.
    val stage by viewModel.getStageLive().observeAsState()

    when (stage) {
        LoadingStage -> actions.navigateToWelcome()
        StageOneWelcomeUser -> actions.navigateToWelcomeUserScreen()
        StageTwoSetUpAccount -> actions.navigateToSelectSetUpAccount()
        StageTwoSetUpAccountSuccess -> actions.navigateToSetUpAccountSuccess()
        // Before the first stage arrives nothing is called, leaving the host on its start
        // destination.
        null -> Unit
    }
}

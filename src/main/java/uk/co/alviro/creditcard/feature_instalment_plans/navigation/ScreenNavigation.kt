/*
 * Turns each status value from the view model's LiveData into one call on the given navigation
 * actions.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uistate.StatusUiState
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel

@Composable
fun ScreenNavigation(
    actions: InstalmentPlansNavActions, viewModel: InstalmentPlanViewModel
) {
    // Null until the LiveData holds a value, which falls to the else branch.
    val currentScreenState by viewModel.statusState.observeAsState()
    when (currentScreenState) {
        // The Loading state leads to the list screen.
        StatusUiState.Loading -> actions.navigateToListScreen()

        StatusUiState.Empty -> actions.navigateToEmptyScreen()

        StatusUiState.Error -> actions.navigateToErrorScreen()

        // The detail id is read from the view model's currentSelectedPlan, not from the state.
        StatusUiState.NavigateToDetail -> actions.navigateToDetails(viewModel.currentSelectedPlan.id)

        is StatusUiState.CancelPlan -> actions.navigateToSummary(
            (currentScreenState as StatusUiState.CancelPlan).id
        )

        is StatusUiState.CancelResult -> actions.navigateToStatus(
            (currentScreenState as StatusUiState.CancelResult).success
        )

        else -> {
            // Do nothing
        }
    }
}

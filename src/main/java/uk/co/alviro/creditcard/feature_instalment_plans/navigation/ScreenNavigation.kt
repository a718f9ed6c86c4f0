package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.feature_instalment_plans.common.ScreenState
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel

@Composable
fun ScreenNavigation(
    actions: InstalmentPlansNavActions, viewModel: InstalmentPlanViewModel
) {
    // Null until statusState holds a value; null falls through to the else branch.
    val currentScreenState by viewModel.statusState.observeAsState()
    // Each matching state triggers its navigation action from inside composition. The casts in the
    // is-branches are needed because a delegated property cannot be smart cast.
    when (currentScreenState) {
        ScreenState.ManagePlansScreen -> actions.navigateToManagePlans()

        ScreenState.PlanSelectionScreen -> actions.navigateToPlanSelection()

        ScreenState.PlanSummaryScreen -> actions.navigateToPlanSummary()

        ScreenState.InformationScreen -> actions.navigateToInformation()

        is ScreenState.ConfirmScreen -> actions.navigateToConfirm(
            (currentScreenState as ScreenState.ConfirmScreen).plan
        )

        is ScreenState.StatusScreen -> actions.navigateToStatus(
            (currentScreenState as ScreenState.StatusScreen).status
        )

        else -> {
            // Do nothing
        }
    }
}

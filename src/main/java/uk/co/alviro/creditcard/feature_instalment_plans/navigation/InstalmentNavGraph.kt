/*
 * Registers the instalment set-up flow as a nested graph under the setup_plan route, holding the
 * plan selection, summary, information, success and error screens. Entering the graph opens plan
 * selection first. Each destination draws its screen with no arguments, so no route here passes
 * data into a screen.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.PostTransactionPlanSelectionScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.PostTransactionSuccessScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.postTransactionErrorScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.postTransactionInstalmentInformationScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.postTransactionPlanSummaryScreen

fun NavGraphBuilder.buildGraph(navController: NavController) {
    // Navigating to setup_plan resolves to plan_selection through startDestination, while each
    // child stays reachable by its own route string.
    navigation(
        route = InstalmentPlanRoute.SetUpInstalmentPlan.route,
        startDestination = ScreenRoute.PlanSelection.route
    ) {
        // Each composable maps one ScreenRoute string to the screen it draws.
        composable(
            route = ScreenRoute.PlanSelection.route
        ) {
            PostTransactionPlanSelectionScreen()
        }

        composable(
            route = ScreenRoute.PlanSummary.route
        ) {
            postTransactionPlanSummaryScreen()
        }

        composable(
            route = ScreenRoute.Information.route
        ) {
            postTransactionInstalmentInformationScreen()
        }

        composable(
            route = ScreenRoute.Success.route
        ) {
            PostTransactionSuccessScreen()
        }

        composable(
            route = ScreenRoute.Error.route
        ) {
            postTransactionErrorScreen()
        }
    }
}

package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.buildGraph(navController: NavController) {
    // Navigating to "setup_plan" opens PlanSelection first, as the graph's start destination.
    navigation(
        route = InstalmentPlanRoute.SetUpInstalmentPlan.route,
        startDestination = ScreenRoute.PlanSelection.route
    ) {
        // Route strings must stay unique across the whole NavHost, including those outside this
        // graph.
        composable(
            route = ScreenRoute.PlanSelection.route
        ) {
            PlanSelectionScreen()
        }

        composable(
            route = ScreenRoute.PlanSummary.route
        ) {
            PlanSummaryScreen()
        }

        composable(
            route = ScreenRoute.Information.route
        ) {
            InformationScreen()
        }

        composable(
            route = ScreenRoute.Success.route
        ) {
            SuccessScreen()
        }

        composable(
            route = ScreenRoute.Error.route
        ) {
            ErrorScreen()
        }
    }
}

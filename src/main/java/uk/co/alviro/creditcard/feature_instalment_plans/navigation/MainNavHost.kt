/*
 * Builds the top-level NavHost from the set-up-plan nested graph and a manage_plans destination,
 * with the caller choosing which route opens first.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun MainNavHost(
    startDestination: String,
    navController: NavHostController = rememberNavController()
) {
    // startDestination must match a registered route, setup_plan or manage_plans.
    NavHost(navController = navController, startDestination = startDestination) {

        buildGraph(navController = navController)

        composable(route = InstalmentPlanRoute.ManageInstalmentPlans.route) {
            InstalmentPlansNavHost()
        }
    }
}

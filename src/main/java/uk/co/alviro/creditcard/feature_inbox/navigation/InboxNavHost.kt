/*
 * Sets up Compose navigation for the inbox, with two screens sharing one InboxViewModel. The
 * message list is the start destination. The overview screen is reached by a route that carries a
 * message id and a provider-health flag as path segments.
 */
package uk.co.alviro.creditcard.feature_inbox.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import uk.co.alviro.creditcard.feature_inbox.composables.MainInboxScreen
import uk.co.alviro.creditcard.feature_inbox.composables.OverviewScreen
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel

@Composable
fun InboxNavHost(viewModel: InboxViewModel) {
    // The controller is remembered across recompositions and passed to both screens so they can
    // navigate between them.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = InboxDestinations.Inbox.route()
    ) {
        composable(route = InboxDestinations.Inbox.route()) {
            MainInboxScreen(navController, viewModel)
        }
        // For example, the Overview route followed by "/42/false" yields messageId "42" and
        // isProviderHealthy false.
        composable(
            route = "${InboxDestinations.Overview.route()}/{messageId}/{isProviderHealthy}",
            arguments = listOf(navArgument("messageId") {
                type = NavType.StringType
            }, navArgument("isProviderHealthy") {
                type = NavType.BoolType
            })
        ) { backStackEntry ->
            val isProviderHealthy = backStackEntry.arguments?.getBoolean("isProviderHealthy") ?: true
            // Like the health flag, which falls back to true, a missing id falls back to an empty
            // string before reaching OverviewScreen.
            val messageId = backStackEntry.arguments?.getString("messageId") ?: ""
            OverviewScreen(navController, viewModel, isProviderHealthy, messageId)
        }
    }
}

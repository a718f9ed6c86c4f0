/*
 * Builds the Compose navigation graph for an offer flow, starting at a status-check screen that
 * routes to details, invalid, pending, active or failure screens. The caller owns the screen state
 * and actions; this host only wires them into screens and moves between routes. The status and
 * terms screens share `state`, and each of their outcomes calls `clearStateAction` before
 * `navigate`. Screen-view logging is driven by the current route, and the details screen logs for
 * itself.
 */
package uk.co.alviro.creditcard.interest_relief.composables.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.obroto.TorroTraScreenState
import uk.co.alviro.creditcard.interest_relief.composables.ActiveOfferScreen
import uk.co.alviro.creditcard.interest_relief.composables.CheckTorroTraStatusScreen
import uk.co.alviro.creditcard.interest_relief.composables.DetailsScreen
import uk.co.alviro.creditcard.interest_relief.composables.ErrorScreen
import uk.co.alviro.creditcard.interest_relief.composables.InvalidOfferScreen
import uk.co.alviro.creditcard.interest_relief.composables.OptInPending
import uk.co.alviro.creditcard.interest_relief.composables.TermsAndConditionsScreen

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun TorroTraNavHost(
    state: TorroTraScreenState,
    loadStatusAction: () -> Unit,
    clearStateAction: () -> Unit,
    dismissAction: () -> Unit,
    optInAction: () -> Unit,
    openWebView: (url: String, title: String) -> Unit,
    logScreen: (screenTrackingName: String) -> Unit
) {
    // Remembered across recompositions; every navigate lambda below captures this one controller.
    val navController = rememberNavController()

    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Before any back stack entry exists, the route falls back to the start route, which has no
    // logging branch. `derivedStateOf` tracks reads of the entry state, so no remember keys are
    // needed.
    val currentRoute by remember {
        derivedStateOf {
            currentBackStackEntry?.destination?.route ?: Destination.BrandNavigator.route
        }
    }

    // This runs during composition, so `logScreen` fires again on each recomposition of this
    // function while a matching route is current. The details route is the pattern
    // `details/{returnedFromTCs}`, so it never equals a plain route here.
    when (currentRoute) {
        Destination.TermsAndConditions.route -> {
            logScreen("TorroTra_TandC")
        }
        Destination.OptInFailure.route -> {
            logScreen("TorroTra_OptInFailure")
        }
        Destination.Success.route -> {
            logScreen("TorroTra_Success")
        }
        Destination.InvalidOffer.route -> {
            logScreen("TorroTra_Invalid")
        }
        Destination.ActiveOffer.route -> {
            logScreen("TorroTra_Active")
        }
    }

    NavHost(
        navController = navController,
        startDestination = Destination.BrandNavigator.route
    ) {
        // Each status outcome clears the shared state and then navigates, the same order the terms
        // outcomes use.
        composable(Destination.BrandNavigator.route) {
            CheckTorroTraStatusScreen(
                state = state,
                loadStatusAction = loadStatusAction,
                viewOfferAction = {
                    clearStateAction()
                    navController.navigate("${Destination.DetailsScreen.route}/false")
                },
                showInvalidAction = {
                    clearStateAction()
                    navController.navigate(Destination.InvalidOffer.route)
                },
                showInitiatedAction = {
                    clearStateAction()
                    navController.navigate(Destination.Success.route)
                },
                showAcceptedAction = {
                    clearStateAction()
                    navController.navigate(Destination.ActiveOffer.route)
                },
                showErrorAction = {
                    clearStateAction()
                    navController.navigate(Destination.OptInFailure.route)
                }
            )
        }

        // Navigation parses the path segment into a Boolean argument. The status screen opens
        // "/false" and the terms screen opens "/true".
        composable(
            route = "${Destination.DetailsScreen.route}/{returnedFromTCs}",
            arguments = listOf(navArgument("returnedFromTCs") { type = NavType.BoolType })
        ) { entry ->
            val bundle = entry.arguments

            // Comparing with `== true` turns a missing bundle into false.
            DetailsScreen(
                { navController.navigate(Destination.TermsAndConditions.route) },
                dismissAction,
                bundle?.getBoolean("returnedFromTCs") == true,
                logScreen
            )
        }

        // The positional arguments are: back to details flagged true, opt in, success, and
        // failure. Going back to details pushes a new entry instead of popping. For example, the
        // stack becomes status, details(false), terms, details(true).
        composable(route = Destination.TermsAndConditions.route) {
            TermsAndConditionsScreen(
                state,
                { navController.navigate("${Destination.DetailsScreen.route}/true") },
                optInAction,
                {
                    // The state is cleared before the pending screen is shown, as in the status
                    // outcomes.
                    clearStateAction()
                    navController.navigate(Destination.Success.route)
                },
                {
                    clearStateAction()
                    navController.navigate(Destination.OptInFailure.route)
                }
            )
        }

        // The terminal screens receive only `dismissAction`, plus `openWebView` for the invalid
        // screen, so leaving the flow is handled by the caller.
        composable(Destination.OptInFailure.route) {
            ErrorScreen(dismissAction)
        }

        composable(Destination.Success.route) {
            OptInPending(dismissAction)
        }

        composable(Destination.InvalidOffer.route) {
            InvalidOfferScreen(dismissAction, openWebView)
        }

        composable(Destination.ActiveOffer.route) {
            ActiveOfferScreen(dismissAction)
        }
    }
}

/*
 * Builds the instalment plans flow as a Compose navigation graph of six destinations that all read
 * from and call into one InstalmentPlanViewModel, starting on the plan list. Screens take their
 * data from view model state or route arguments and pass clicks back to view model methods rather
 * than changing routes themselves. ScreenNavigation is given that same view model together with
 * the actions wrapping navController. Exits that leave the flow, such as finishing, going home or
 * opening the remote link, use the Activity taken from LocalContext.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import instalments.InstalmentPlanRoutes
import uistate.PlansUiState
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanCancelRequestStatusScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanCancelSummaryScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanDetailScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanListScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.noInstalmentPlanScreen
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog

@Composable
fun InstalmentPlansNavHost(
    navController: NavHostController = rememberNavController(),
    actions: InstalmentPlansNavActions = remember(navController) { InstalmentPlansNavActions(navController) }
) {

    // Called outside any destination, so the view model is scoped to the enclosing owner and every
    // destination shares one instance and its state.
    val viewModel: InstalmentPlanViewModel = hiltViewModel()
    // The cast needs the composition's context to be an Activity itself; any other context type
    // throws here.
    val activity = LocalContext.current as Activity

    NavHost(navController = navController, startDestination = InstalmentPlanRoutes.Plans.route()) {

        composable(InstalmentPlanRoutes.Plans.route()) {

            // Until the LiveData emits, this is null, which is neither Success nor Loading, so the
            // list shows empty and not refreshing.
            val plansState = viewModel.plansState.observeAsState().value

            // Loading, null and any non-success state all yield an empty map.
            val plans =
                (plansState as? PlansUiState.Success)?.plans ?: emptyMap()

            InstalmentPlanListScreen(
                map = plans,
                isRefreshing = plansState is PlansUiState.Loading,
                onRefresh = viewModel::getInstalmentPlans,
                onFaqsClickAction = { viewModel.openRemoteLink(activity) },
                onCancelClick = viewModel::openDetailedInstalmentPlanScreenClick,
                onBackAction = { activity.finish() },
            )
        }

        composable(
            InstalmentPlanRoutes.Detail.route(),
            enterTransition = { slideIntoContainer() }
        ) {

            InstalmentPlanDetailScreen(
                instalmentPlan = viewModel.currentSelectedPlan,
                onFaqsClickAction = { viewModel.openRemoteLink(activity) },
                onBackAction = viewModel::getInstalmentPlans,
                onCancelPlanClick = viewModel::onCancelPlanBtnClick
            )

            // Always enabled, so system back does not pop this entry but reloads the plans,
            // matching the on-screen back action.
            BackHandler(true, viewModel::getInstalmentPlans)
        }

        composable(
            InstalmentPlanRoutes.CancelSummary().route(),
            arguments = listOf(navArgument("id") {
                // Read back below with getString, so a missing or blank id makes this destination
                // draw nothing.
                type = NavType.StringType
            }),
            enterTransition = { slideIntoContainer() }
        ) { backStackEntry ->

            backStackEntry.arguments?.getString("id")?.takeIf { it.isNotBlank() }
                ?.also { id ->

                    InstalmentPlanCancelSummaryScreen(
                        onConfirmBtnClick = viewModel::cancelInstalmentPlan,
                        cancelPlan = id,
                        onBackPressClick = viewModel::loadDetailScreen
                    )

                    // Registered only when a valid id exists; with a blank id, system back falls
                    // through to the default pop instead.
                    BackHandler(true, viewModel::loadDetailScreen)
                }
        }

        composable(
            InstalmentPlanRoutes.CancelStatus().route(),
            arguments = listOf(navArgument("status") {
                // Read with a default of false, so a missing argument shows the failed
                // cancellation result.
                type = NavType.BoolType
            }),
            enterTransition = { slideIntoContainer() }
        ) { backStackEntry ->

            val status = backStackEntry.arguments?.getBoolean("status", false) ?: false

            InstalmentPlanCancelRequestStatusScreen(
                isPlanCancelledSuccessfully = status,
                onFinishClick = viewModel::getInstalmentPlans,
                onSkipForNowClick = { viewModel.navigateHome(activity) }
            )

            // System back reloads the plans, the same as the Finish button.
            BackHandler(true, viewModel::getInstalmentPlans)
        }

        composable(
            InstalmentPlanRoutes.NoPlans.route()
        ) {

            noInstalmentPlanScreen(
                onBackAction = { viewModel.navigateHome(activity) }
            )
        }

        composable(
            InstalmentPlanRoutes.Dialog.route()
        ) {
            // The positive button retries the plan request; the negative one closes the whole
            // activity rather than popping back.
            ThemeAlertDialog(
                body = stringResource(InstalmentPlansStringResourceIds.dialogBody),
                title = stringResource(InstalmentPlansStringResourceIds.dialogTitle),
                positiveButtonText = stringResource(InstalmentPlansStringResourceIds.resourceIdConfirm),
                negativeButtonText = stringResource(InstalmentPlansStringResourceIds.dialogCancel),
                onPositiveButton = viewModel::getInstalmentPlans,
                onNegativeButton = { activity.finish() }
            )
        }
    }

    // Runs on every recomposition of this host, after the graph is set up, with the same view
    // model the destinations use.
    ScreenNavigation(actions, viewModel)
    // Requests the plan list once, and only while the view model holds no plans state yet.
    LaunchedEffect(Unit) {
        // Because the view model outlives this composable, for example across a rotation, the null
        // check stops a second request once any state exists.
        if (viewModel.plansState.value == null) {
            viewModel.getInstalmentPlans()
        }
    }
}

// Enter transition shared by the detail, cancel summary and cancel status screens.
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideIntoContainer(): EnterTransition {
    // Member functions take precedence over extensions with a matching signature, so this calls
    // the library's slide rather than recursing; it slides in from the right towards the left over
    // 300 ms.
    return this.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(300)
    )
}

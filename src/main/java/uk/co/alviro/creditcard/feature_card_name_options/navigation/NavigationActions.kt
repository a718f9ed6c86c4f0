package uk.co.alviro.creditcard.feature_card_name_options.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import android.app.Activity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.ExitDialog

/**
 * Moves the nav graph to the screen the view model asks for. The edit screen is the start
 * destination, so going back to it pops the screens above it.
 */
internal class NavigationActions(private val navController: NavHostController) {
    fun navigateTo(route: ObleZaModel.Route) {
        when (route) {
            is ObleZaModel.Route.EditScreen ->
                if (navController.currentDestination?.route != route.route) {
                    navController.popBackStack(route.route, inclusive = false)
                }
            is ObleZaModel.Route.ConfirmScreen -> navController.navigate(route.buildRoute())
            is ObleZaModel.Route.StatusScreen -> navController.navigate(route.buildRoute()) {
                popUpTo(ObleZaModel.Route.EditScreen.route)
            }
        }
    }
}

/**
 * Follows the view model's screen and status: each new screen is navigated to, and a true status
 * shows the exit dialog, which finishes the activity or posts false to close itself.
 */
@Composable
internal fun ScreenNavigation(activity: Activity?, navActions: NavigationActions, viewModel: ObleZaModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    var showExitDialog by remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner, navActions) {
        val screenObserver = Observer<ObleZaModel.Route> { navActions.navigateTo(it) }
        val statusObserver = Observer<Boolean> { showExitDialog = it }
        viewModel.screen.observe(lifecycleOwner, screenObserver)
        viewModel.status.observe(lifecycleOwner, statusObserver)
        onDispose {
            viewModel.screen.removeObserver(screenObserver)
            viewModel.status.removeObserver(statusObserver)
        }
    }
    if (showExitDialog) {
        ExitDialog(onExitClick = { activity?.finish() }, onCancelClick = { viewModel.postStatus(false) })
    }
}

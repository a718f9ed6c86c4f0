/*
 * Builds the navigation host for the statements feature. It starts on the no-statement screen when
 * no StatementDateInfo is given, and on the detail screen otherwise. The detail screen gets a Hilt
 * view model, which is given the date info and then asked to load details. On both screens, back
 * pops the back stack, and StatementsActivity is finished when nothing was left to pop.
 */
package uk.co.alviro.creditcard.feature_statements.navigation

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.feature_statements.StatementsActivity
import uk.co.alviro.creditcard.feature_statements.ui.screens.detail.StatementDetailScreen
import uk.co.alviro.creditcard.feature_statements.ui.screens.empty.NoStatementScreen
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel

@Composable
fun StatementsNavGraph(
    statementDateInfo: StatementDateInfo? = null,
    navController: NavHostController = rememberNavController()
) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = if (statementDateInfo == null) {
            NavRoute.StatementErrorRoute.route
        } else {
            NavRoute.StatementDetailsRoute.route
        }
    ) {
        composable(route = NavRoute.StatementDetailsRoute.route) {
            // If statementDateInfo is null, this destination draws nothing. It is only the start
            // destination when the value is non-null.
            statementDateInfo?.let {
                val viewModel = hiltViewModel<StatementDetailsViewModel>()
                StatementDetailScreen(
                    viewModel = viewModel,
                    onBackAction = { handleBack(context, navController) },
                    onPdfClick = { viewModel.openPdfStatement(context, it.date) }
                )
                // Keyed on the view model, so this runs when that instance first enters
                // composition, not on every recomposition. The date info is set before loading is
                // requested.
                LaunchedEffect(viewModel) {
                    viewModel.setStatementDateInfo(it)
                    viewModel.loadStatementDetails()
                }
            }
        }
        composable(route = NavRoute.StatementErrorRoute.route) {
            NoStatementScreen(
                showNoStatementScreen = true,
                onErrorPositiveButton = { handleBack(context, navController) }
            )
        }
    }
}

fun handleBack(context: Context, navController: NavHostController) {
    finishIfCannotPop(context, navController)
}

// Finishes the hosting activity when there is nothing left to pop.
private fun finishIfCannotPop(context: Context, navController: NavHostController) {
    val canPop = navController.popBackStack()
    // popBackStack returns false when nothing was popped. The activity is finished only if the
    // context is a StatementsActivity; any other context is left alone.
    if (!canPop && context is StatementsActivity) {
        context.finish()
    }
}

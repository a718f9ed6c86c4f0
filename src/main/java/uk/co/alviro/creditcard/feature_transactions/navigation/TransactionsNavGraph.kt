/*
 * Builds the Compose navigation graph shown for one statement transaction: a details start screen,
 * a dispute screen that slides in over it, and a full-screen error message. Every destination
 * shares one UI model built from the transaction and the current context. Every back action,
 * whether on-screen, from dialog dismissal or from the system, goes through handleBack. That
 * function pops the nav stack and finishes the hosting TransactionsActivity once there is nothing
 * left to pop.
 */
package uk.co.alviro.creditcard.feature_transactions.navigation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.TransactionsActivity
import uk.co.alviro.creditcard.feature_transactions.model.TransactionDetailsModelUI
import uk.co.alviro.creditcard.feature_transactions.ui.screens.details.EnrichedTransactionDetailScreen
import uk.co.alviro.creditcard.feature_transactions.ui.screens.dispute.TransactionDisputeScreen
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionActionsViewModel
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue

/**
 * Callers may pass their own NavHostController; otherwise one is remembered here, so the back
 * stack survives recomposition of this function.
 */
@Composable
fun TransactionsNavGraph(
    statementTransaction: StatementTransaction,
    navController: NavHostController = rememberNavController()
) {
    // Captured by every click lambda below, because the view models take a Context for their
    // actions and handleBack needs it to reach the activity.
    val context = LocalContext.current
    // Mapped once per run of this function and captured by all three destinations, so the details
    // and dispute screens render the same model of the given transaction.
    val transactionUiModel = TransactionDetailsModelUI(statementTransaction)

    // The graph opens on the details route; the dispute route is reached only through the details
    // screen's dispute callback, which pushes it on top, so popping from dispute returns to
    // details.
    NavHost(
        navController = navController,
        startDestination = Screen.DetailsScreen.route
    ) {
        // 1. Details Screen
        composable(route = Screen.DetailsScreen.route) {
            // Inside a NavHost destination, hiltViewModel() is scoped to that back stack entry, so
            // this instance lives only while the details entry stays on the stack.
            val transactionDetailsViewModel = hiltViewModel<TransactionActionsViewModel>()
            // Whether the item is disputable depends on the transaction type, checked by
            // isEligible; whether the dispute feature is enabled comes separately from
            // hasPermissions. Both flags are passed so the screen can combine them.
            EnrichedTransactionDetailScreen(
                transactionDetailUiModel = transactionUiModel,
                isDisputable = transactionDetailsViewModel.isEligible(transactionUiModel.type),
                onBackAction = { handleBack(context, navController) },
                openDontRecogniseThisClick = { transactionDetailsViewModel.openFaq(context) },
                onCarbonCalculatedInfoIconClick = { transactionDetailsViewModel.openCarbonCalculator(context) },
                onMapClick = { coordinates, retailerName ->
                    transactionDetailsViewModel.openMapsDirections(coordinates, retailerName, context)
                },
                openHelpAndSupportClick = { transactionDetailsViewModel.openSupport(context) },
                onUrlClick = { url -> transactionDetailsViewModel.openWebView(context, url) },
                onReceiptClick = { url -> transactionDetailsViewModel.openUrl(context, url) },
                onMakePaymentClick = { transactionDetailsViewModel.openMakePayment(context) },
                openNativeTransactionDisputeScreen = { navController.navigate(Screen.DisputeScreen.route) },
                isTxnDisputeEnabled = transactionDetailsViewModel.hasPermissions()
            )
        }

        // 2. Dispute Screen
        composable(
            route          = Screen.DisputeScreen.route,
            enterTransition = {
                slideIntoContainer(
                    towards  = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                )
            },
            exitTransition  = {
                slideOutOfContainer(
                    towards  = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing)
                )
            }
        ) {
            // Scoped to the dispute back stack entry, so each fresh visit after popping gets a new
            // instance.
            val transactionDisputeViewModel = hiltViewModel<TransactionDisputeViewModel>()
            // The statementTransaction lambda parameter below shadows the function argument, so
            // the value forwarded is whatever TransactionDisputeScreen supplies, not the outer
            // transaction.
            TransactionDisputeScreen(
                item = transactionUiModel,
                onBack = { handleBack(context, navController) },
                onOpenFaq = { transactionDisputeViewModel.openHelpCentre(context) },
                onRaiseDisputeClick = { statementTransaction ->
                    transactionDisputeViewModel.onRaiseDisputeClick(context, statementTransaction)
                }
            )
        }

        // 3. Error Screen
        composable(
            route = Screen.ErrorScreen.route
        ) {
            // Dismissing the dialog is treated as a back press: it pops this entry, or finishes
            // the activity if it is the last one.
            FullScreenDialogue(
                onDismiss = { handleBack(context, navController) },
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Fixed English text styled with the theme's error colour, shown centred
                        // over the whole dialog.
                        Text(
                            text = "Something went wrong.",
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            )
        }
    }

    // system-back logic
    BackHandler {
        // Composed after NavHost, this callback is registered later with the back dispatcher and
        // so receives system back first, sending it through the same handleBack path as the
        // on-screen back actions.
        handleBack(context, navController)
    }
}

// Finishes the hosting activity when there is nothing left to go back to in the nav graph.
private fun handleBack(context: Context, navController: NavHostController) {
    // When popBackStack() returns false the hosting activity is finished; when it returns true nothing more
    // happens here. If the context is not a TransactionsActivity, the false case does nothing at
    // all.
    navController.popBackStack().takeUnless { it }?.let {
        (context as? TransactionsActivity)?.finish()
    }
}

/*
 * Runs the online-payment flow in one navigation graph that starts on the amount-selection screen.
 * An "other amount" choice opens the different-amount screen, with two balances carried in its
 * route. Every other choice goes straight to the confirmation step, which only shows a toast. The
 * different-amount screen can pop back or move on to confirmation. All destinations share one
 * controller and the same horizontal slide transitions.
 */
package uk.co.alviro.creditcard.feature_pay_online.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.payment.option.PayOnlineArgs.PayDifferentAmountArgs
import uk.co.alviro.creditcard.feature_pay_online.ui.composables.PayDifferentAmountScreen
import uk.co.alviro.creditcard.feature_pay_online.ui.composables.PayOnlineSelectAmountScreen
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType

@Composable
fun PayOnlineNavHost() {

    // The remembered controller lasts across recompositions, so the back stack is kept, and the
    // navigation lambdas below all capture this one instance.
    val navigationController = rememberNavController()
    // Forward navigation slides the new screen in from the right and the old one out to the left,
    // with it as the full width; popping reverses both directions.
    NavHost(
        navController = navigationController,
        startDestination = PayOnlineRoute.SelectAmount.route,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) }


    ) {
        composable(PayOnlineRoute.SelectAmount.route) {
            PayOnlineSelectAmountScreen { selectedOption ->

                when (selectedOption.type) {
                    // The path built from selectedOption has to match templatePath below, because
                    // that destination reads its values under the names currentBalance and
                    // minimalAmount.
                    PaymentOptionType.OTHER_AMOUNT -> {
                        navigationController.navigate(
                            PayOnlineRoute.PayDifferentAmount.buildPath(
                                selectedOption
                            )
                        )
                    }

                    else -> {
                        navigationController.navigate(
                            route = PayOnlineRoute.PaymentDetailsConfirmation.route
                        )
                    }
                }
            }
        }

        // This destination has no screen of its own; composing it just raises the toast.
        composable(PayOnlineRoute.PaymentDetailsConfirmation.route) {
            paymentDetailsToast()
        }

        composable(
            route = PayOnlineRoute.PayDifferentAmount.templatePath(),
            arguments = listOf(
                navArgument("currentBalance") {
                    type = NavType.StringType
                },
                navArgument("minimalAmount") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            // Balances arrive as strings; the screen is shown only when at least one is present
            val balances = backStackEntry.arguments?.let { bundle ->
                PayDifferentAmountArgs(
                    bundle.getString("currentBalance")?.toDouble(),
                    bundle.getString("minimalAmount")?.toDouble()
                )
            }?.takeIf { it.currentBalance != null || it.defaultMinAmount != null }
            // With currentBalance "120.50" and minimalAmount absent, the args are (120.5, null)
            // and the screen shows; if both are absent, nothing is drawn.
            if (balances != null) {
                PayDifferentAmountScreen(
                    args = balances,
                    backButtonHandler = {
                        navigationController.popBackStack()
                    },
                    onNavigateToConfirmation = {
                        navigationController.navigate(
                            route = PayOnlineRoute.PaymentDetailsConfirmation.route
                        )
                    }
                )
            }
        }
    }

}

/**
 * The confirmation step of this flow: a toast that says so.
 */
@Composable
private fun paymentDetailsToast() {
    // makeText runs in the composable body, so the toast fires each time this destination
    // composes.
    Toast.makeText(LocalContext.current, "Show Payment Details Confirmation screen", Toast.LENGTH_SHORT).show()
}

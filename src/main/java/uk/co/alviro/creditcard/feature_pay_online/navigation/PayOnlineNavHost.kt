package uk.co.alviro.creditcard.feature_pay_online.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import payment.PayDifferentAmountModel.PayDifferentAmountArgs
import uk.co.alviro.creditcard.feature_pay_online.ui.composables.PayDifferentAmountScreen
import uk.co.alviro.creditcard.feature_pay_online.ui.composables.PayOnlineSelectAmountScreen
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType

@Composable
fun PayOnlineNavHost() {

    val navigationController = rememberNavController()
    // Forward navigation slides in from the right edge (offset equals full width) and pushes the
    // old screen left; back navigation mirrors this.
    NavHost(
        navController = navigationController,
        startDestination = PayOnlineRoute.SelectAmount.instance.route,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) }


    ) {
        composable(PayOnlineRoute.SelectAmount.instance.route) {
            PayOnlineSelectAmountScreen { selectedOption ->

                when (selectedOption.type) {
                    // Only OTHER_AMOUNT carries the selected option into the route; every other
                    // option goes straight to confirmation without arguments.
                    PaymentOptionType.OTHER_AMOUNT -> {
                        navigationController.navigate(
                            PayOnlineRoute.PayDifferentAmount.instance.buildPath(
                                selectedOption
                            )
                        )
                    }

                    else -> {
                        navigationController.navigate(
                            route = PayOnlineRoute.PaymentDetailsConfirmation.instance.route
                        )
                    }
                }
            }
        }

        composable(PayOnlineRoute.PaymentDetailsConfirmation.instance.route) {
            paymentDetailsToast()
        }

        // The argument names here must match the keys read from the bundle below; a mismatch
        // leaves both balances null and the screen blank.
        composable(
            route = PayOnlineRoute.PayDifferentAmount.instance.templatePath,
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
            }?.takeIf { it.currentBalance != null || it.minimalAmount != null }
            // With both balances absent this destination renders nothing, while the back stack
            // still holds it.
            if (balances != null) {
                PayDifferentAmountScreen(
                    args = balances,
                    onBack = {
                        navigationController.popBackStack()
                    },
                    onContinue = {
                        navigationController.navigate(
                            route = PayOnlineRoute.PaymentDetailsConfirmation.instance.route
                        )
                    }
                )
            }
        }
    }

}

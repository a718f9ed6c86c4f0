/*
 * Handles back on the requested screen by popping the navigation back stack once.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavHostController

internal class RequestedBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

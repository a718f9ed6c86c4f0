/*
 * Callback that pops one navigation entry, returning to the previous destination.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavHostController

private class PopBackFromStep4(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The Boolean result of popBackStack is discarded.
        navController.popBackStack()
    }
}

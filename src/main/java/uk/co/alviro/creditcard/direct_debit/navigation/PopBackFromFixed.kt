/*
 * Zero-argument callback that pops the navigation back stack once.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavHostController

private class PopBackFromFixed(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The Boolean result of popBackStack is discarded.
        navController.popBackStack()
    }

}

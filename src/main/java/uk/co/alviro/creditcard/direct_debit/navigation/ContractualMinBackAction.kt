/*
 * Handles back on the ContractualMin screen by popping the navigation back stack once.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavHostController

internal class ContractualMinBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

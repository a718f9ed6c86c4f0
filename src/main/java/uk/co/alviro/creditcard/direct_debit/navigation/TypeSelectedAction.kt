/*
 * Passes the chosen DD type to the caller's callback, then navigates to the type info step,
 * putting the type's enum name into the route.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState.DDType

internal class TypeSelectedAction(
    private val onTypeSelected: (DDType) -> Unit,
    private val navController: NavHostController,
) : (DDType) -> Unit {
    override fun invoke(type: DDType) {
        // The callback is run before navigation, within the same call.
        onTypeSelected(type)
        navController.navigateToDdTypeInfo(type)
    }

    private fun NavController.navigateToDdTypeInfo(type: DDType) {
        // The route is built from the enum name string, not from the enum value itself.
        val route = NavigationStep.DdTypeInfoStep.withType(type.name)
        navigate(route)
    }
}

/*
 * Applied to a navigation argument's builder, it makes that argument string-typed, so a value such
 * as an enum name can be passed in the route.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DdTypeArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

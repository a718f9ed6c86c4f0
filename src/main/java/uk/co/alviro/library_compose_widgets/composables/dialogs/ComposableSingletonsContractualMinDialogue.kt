/*
 * Holds one shared composable lambda instance wrapping ContractualMinDialogueLambda as
 * column-scoped content. It is reachable both as a JVM field and through getLambda1.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsContractualMinDialogue {
    // Shared composable lambda for the dialogue content
    @JvmField
    var lambda1: Function3<ColumnScope, Composer, Int, Any?> =
        composableLambdaInstance(218850339, false, ContractualMinDialogueLambda)

    /**
     * Returns the current field value, so any reassignment of lambda1 is seen by later callers.
     */
    fun getLambda1(): Function3<ColumnScope, Composer, Int, Any?> {
        return lambda1
    }
}

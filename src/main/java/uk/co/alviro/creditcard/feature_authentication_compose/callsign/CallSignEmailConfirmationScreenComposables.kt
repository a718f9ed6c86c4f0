/*
 * Holds one composable lambda built from CallSignEmailConfirmationScreenContent, with the same key
 * that content uses for trace events.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.callsign

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object CallSignEmailConfirmationScreenComposables {

    val lambda1: (Composer, Int) -> Any? = composableLambdaInstance(
        -1247693206,
        false,
        CallSignEmailConfirmationScreenContent
    )
}

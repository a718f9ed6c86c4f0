package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambdas that render the boosted payment screen with sample states.
 */
internal object ComposableSingletonsDDBoostedPaymentScreen {
    val lambda1 = composableLambdaInstance(
        1290429109,
        false,
        DDBoostedPaymentComposableLambda1
    )

    /**
     * The numeric keys match the ones each lambda object passes to traceEventStart; keep them in
     * step.
     */
    val lambda2 = composableLambdaInstance(
        537694801,
        false,
        ComposableLambda2
    )

    val lambda3 = composableLambdaInstance(
        1758644974,
        false,
        ComposableLambda3
    )
}

/*
 * Holds three reusable composable lambdas, each built once and stored in a static field. The first
 * takes a LazyItemScope, never reads it, and only emits a Spacer, so it matches the shape of lazy
 * list item content. The other two draw PostTransactionPlanSelectionScreen with fixed option
 * lists: two hand-written options in one and fifteen generated options in the other, both passing
 * null for the two unnamed arguments. All three follow one pattern: skip when the composer allows
 * it, otherwise run the body between trace events that fire only while tracing is on.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import model.PlanSelectionOption
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import unit.DpFactory

object ComposableSingletonsPostTransactionPlanSelectionScreenKt {
    @JvmField
    val `lambda-1`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
        -589438787,
        false
    ) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -589438787,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionPlanSelectionScreenKt.lambda-1.<anonymous> (PostTransactionPlanSelectionScreen.kt:97)"
                )
            }

            Spacer(
                SizeKt.s(
                    Modifier,
                    DpFactory.dp(8)
                ), composer, 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    @JvmField
    val `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1060749392,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1060749392,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionPlanSelectionScreenKt.lambda-2.<anonymous> (PostTransactionPlanSelectionScreen.kt:112)"
                )
            }

            PostTransactionPlanSelectionScreen(
                null,
                planOptions = listOf(
                    PlanSelectionOption(
                        id = "1",
                        title = "3 months of £xx.xx",
                        subtitle = "£xx.xx + £xx.xx interest (XX% PA)",
                        isRecommended = true
                    ),
                    PlanSelectionOption(
                        id = "2",
                        title = "6 months of £xx.xx",
                        subtitle = "£xx.xx + £xx.xx interest (XX% PA)"
                    )
                ),
                null,
                composer,
                0,
                5
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    @JvmField
    val `lambda-3`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1357894799,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1357894799,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionPlanSelectionScreenKt.lambda-3.<anonymous> (PostTransactionPlanSelectionScreen.kt:134)"
                )
            }

            PostTransactionPlanSelectionScreen(
                null,
                planOptions = (1..15).map {
                    PlanSelectionOption(
                        id = it.toString(),
                        title = "$it months of £xx.xx",
                        subtitle = "£xx.xx + £xx.xx interest (XX% PA)",
                    )
                },
                null,
                composer,
                64,
                5
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

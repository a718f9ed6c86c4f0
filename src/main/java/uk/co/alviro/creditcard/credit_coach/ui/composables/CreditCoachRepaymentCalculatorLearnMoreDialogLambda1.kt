/*
 * Draws the calculator icon, with a localized content description, as one shared composable
 * function object, so a single instance serves every caller. Its invoke either emits the Icon or,
 * when nothing changed and skipping is allowed, jumps past its group. Trace start and end calls
 * wrap the drawing only while a trace is running.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * Extends Lambda with arity 2 and implements Function2, so it can be passed anywhere a composable
 * taking a Composer and changed flags is expected.
 */
internal object CreditCoachRepaymentCalculatorLearnMoreDialogLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1522019023,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$CreditCoachRepaymentCalculatorLearnMoreDialogKt.lambda-1.<anonymous> (CreditCoachRepaymentCalculatorLearnMoreDialog.kt:35)"
                )
            }
            // The icon drawable and its description both come from resources read through the
            // composer.
            Icon(
                painterResource(CreditCoachDrawables.calculatorIcon, composer, 0),
                stringResource(CreditCoachStrings.calculatorIconDescription, composer, 0),
                null,
                0L,
                composer,
                8,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted Icon in place without reading its resources
            // again.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Keeps ready-made composable lambdas for the credit coach screens as properties of two singleton
 * objects, so each lambda is built once, when its object is first accessed, and is then reused.
 * Every lambda follows the same path: it checks its changed flags and the composer's skipping
 * state, then either skips its group or emits its content. When a trace is running, that content
 * is wrapped in trace start and end calls. The first object's lambdas draw a tinted info icon and
 * an uppercased text label. The second object's lambdas each build one StepCard from string
 * resources, with a positive, negative or neutral pill or with no pill at all. None of the lambdas
 * keep state of their own, and all their text and images come from resources read through the
 * composer.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import theme.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState

// Shared composable lambdas used by Composables.kt
object `ComposableSingletons$ComposablesKt` {
    /**
     * composableLambdaInstance builds this lambda once with a fixed key and the false flag. The
     * same key also goes to traceEventStart below, so trace events carry this lambda's identity.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(150336484, false) { composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                // Tracing is optional: the start event is emitted only while a trace is running,
                // and the matching end event below is guarded by the same check.
                if (isTraceInProgress()) {
                    traceEventStart(
                        150336484,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$ComposablesKt.lambda-1.<anonymous> (Composables.kt:216)"
                    )
                }
                // Draws the info icon. The content description comes from a string resource, so
                // accessibility services read it in the app's language, and ColorFilter.tint
                // recolours the drawable's visible pixels to a single colour.
                Image(
                    painterResource(CreditCoachDrawables.infoIcon, composer, 0),
                    stringResource(CreditCoachStrings.infoIconDescription, composer, 0),
                    null,
                    null,
                    null,
                    0.0f,
                    ColorFilter.tint(Color.Companion.a()),
                    composer,
                    1572872,
                    60
                )
                // Closes the trace section opened above, under the same guard as the start event.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipping, the composer jumps past this lambda's group, so the icon emitted
                // earlier stays as it is and no resources are looked up again.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Takes a RowScope receiver so it can be passed where row-scoped content is expected, although
     * the body never uses the scope.
     */
    val `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-997621687, false) { it: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -997621687,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$ComposablesKt.lambda-2.<anonymous> (Composables.kt:398)"
                    )
                }
                // The label is resolved and uppercased with Locale.ENGLISH twice, once for the
                // shown text and once for the test tag, so a UI test can find the node by its
                // visible text. The fixed locale gives the same result on every device: for
                // example, "quit" becomes "QUIT" rather than "QUİT" as it would under a Turkish
                // locale.
                Text(
                    stringResource(CreditCoachStrings.textButtonLabel, composer, 0).uppercase(Locale.ENGLISH),
                    PaddingKt.m(SizeKt.h(Modifier, 0.0f, 1, null), 0.0f, 16.dp, 0.0f, 24.dp, 5, null).testTag(
                        stringResource(CreditCoachStrings.textButtonLabel, composer, 0).uppercase(Locale.ENGLISH)
                    ),
                    AppColors.getTextColor(),
                    14.sp,
                    null,
                    FontWeight.Companion.i(),
                    null,
                    0L,
                    null,
                    TextAlign.Companion.a(),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    0,
                    130512
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the label from the last composition without reading the string
                // resource again.
                composer.skipToGroupEnd()
            }
        }
}

// Shared composable lambdas used by StepCard.kt
object `ComposableSingletons$StepCardKt` {
    /**
     * Same key, skip and trace pattern as the lambdas above. Each lambda has its own key, so each
     * keeps a separate identity.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1290102804, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1290102804,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-1.<anonymous> (StepCard.kt:91)"
                    )
                }
                // Pairs the shared title and description with a PositivePill and an empty {}
                // lambda argument.
                StepCard(
                    stringResource(CreditCoachStrings.stepCardTitle, composer, 0),
                    CreditCoachScreenState.CreditCoachPill.PositivePill(
                        stringResource(CreditCoachStrings.stepOnePillText, composer, 0)
                    ),
                    stringResource(CreditCoachStrings.stepCardDescription, composer, 0),
                    false,
                    {},
                    composer,
                    24576,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    val `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1220635343, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1220635343,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-2.<anonymous> (StepCard.kt:104)"
                    )
                }
                // The negative pill's text comes from a format resource with "4" as its only
                // format argument, so the string's placeholder is filled with 4.
                StepCard(
                    stringResource(CreditCoachStrings.stepCardTitle, composer, 0),
                    CreditCoachScreenState.CreditCoachPill.NegativePill(
                        stringResource(CreditCoachStrings.stepTwoPillFormat, arrayOf<Any>("4"), composer, 64)
                    ),
                    stringResource(CreditCoachStrings.stepCardDescription, composer, 0),
                    false,
                    {},
                    composer,
                    24576,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    val `lambda-3`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-331249079, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -331249079,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-3.<anonymous> (StepCard.kt:117)"
                    )
                }
                // Differs from lambda-1 only in passing null instead of a pill and in its final
                // flag value.
                StepCard(
                    stringResource(CreditCoachStrings.stepCardTitle, composer, 0),
                    null,
                    stringResource(CreditCoachStrings.stepCardDescription, composer, 0),
                    false,
                    {},
                    composer,
                    24576,
                    10
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    val `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1609640731, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1609640731,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-4.<anonymous> (StepCard.kt:129)"
                    )
                }
                // Uses the step four title with the shared commonStepDescription, and passes null
                // where the first three cards pass an empty lambda.
                StepCard(
                    stringResource(CreditCoachStrings.stepFourTitle, composer, 0),
                    null,
                    stringResource(CreditCoachStrings.commonStepDescription, composer, 0),
                    false,
                    null,
                    composer,
                    0,
                    26
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    val `lambda-5`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1610940123, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1610940123,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-5.<anonymous> (StepCard.kt:140)"
                    )
                }
                // Built like lambda-4, but with step five's own title and description.
                StepCard(
                    stringResource(CreditCoachStrings.stepFiveTitle, composer, 0),
                    null,
                    stringResource(CreditCoachStrings.stepFiveDescription, composer, 0),
                    false,
                    null,
                    composer,
                    0,
                    26
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    val `lambda-6`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2039749558, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2039749558,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.credit_coach.ui.composables.ComposableSingletons\$StepCardKt.lambda-6.<anonymous> (StepCard.kt:151)"
                    )
                }
                // The only card with a NeutralPill. Like lambda-4, it reuses commonStepDescription
                // and passes null in place of the lambda argument.
                StepCard(
                    stringResource(CreditCoachStrings.stepSixTitle, composer, 0),
                    CreditCoachScreenState.CreditCoachPill.NeutralPill(
                        stringResource(CreditCoachStrings.stepSixPillText, composer, 0)
                    ),
                    stringResource(CreditCoachStrings.commonStepDescription, composer, 0),
                    false,
                    null,
                    composer,
                    0,
                    24
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
}

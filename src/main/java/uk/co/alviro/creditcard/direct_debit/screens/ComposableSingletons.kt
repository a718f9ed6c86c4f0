/*
 * Defines four top-level composable lambdas, each rendering one direct debit screen with a fixed
 * DirectDebitScreenState and do-nothing callbacks. Three render DDRequestedPaymentScreen with the
 * Requested type and vary whether the initial payment is editable or enabled. The fourth renders
 * DDFixedPlusScreen with the Fixed type and a footnote. Each lambda runs the same steps in order:
 * decide whether to skip, open a trace section if tracing is on, call the screen with the Composer
 * it was given, close the trace, then return.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

/**
 * Built once at top level with key -1188188363 and tracking off, and the same key is passed to
 * traceEventStart so the trace section matches this lambda. The skip test masks changed with 0xb:
 * changed = 2 gives 2, so the body is skipped if the composer allows it, while changed = 3 gives 3
 * and the body always runs.
 */
internal val RequestedPaymentLambda1 = composableLambdaInstance(
    -1188188363,
    false,
) { it: Composer, changed: Int ->
    // Only skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) != 2 || !it.skipping) {
        // Start and end are each guarded by isTraceInProgress, so trace events are only emitted
        // while a trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                -1188188363,
                changed,
                -1,
                "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitRequestedPaymentScreenKt.lambda-1.<anonymous> (DirectDebitRequestedPaymentScreen.kt:93)",
            )
        }
        // Four empty callbacks, so no back, close, edit or date-pick action in this screen has any
        // effect.
        val RequestedPaymentLambda1Callback1: () -> Unit = {}
        val RequestedPaymentLambda1Callback2: () -> Unit = {}
        val RequestedPaymentLambda1Callback3: () -> Unit = {}
        val RequestedPaymentLambda1Callback4: () -> Unit = {}
        // Only ddType and isInitialPaymentEditable are set; every other state field keeps its
        // default. The received Composer is passed on as composer2 so the screen composes inside
        // this lambda's group.
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(
                ddType = DirectDebitScreenState.DDType.Requested,
                isInitialPaymentEditable = true,
            ),
            onBackClicked = RequestedPaymentLambda1Callback1,
            onClose = RequestedPaymentLambda1Callback2,
            onInitialPaymentTextEdited = RequestedPaymentLambda1Callback3,
            onPayableDatePicked = RequestedPaymentLambda1Callback4,
            composer2 = it,
            changed = 28086,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Returning here keeps skipToGroupEnd from running after the screen has already been
        // composed.
        return@composableLambdaInstance
    }
    // Reached only on the skip path, so the composer keeps the content this group produced last
    // time.
    it.skipToGroupEnd()
}

/**
 * Same as RequestedPaymentLambda1 except that the state also sets isInitialPaymentEnabled to true
 * and a different changed value is passed.
 */
internal val RequestedPaymentLambda2 = composableLambdaInstance(
    -732756128,
    false,
) { it: Composer, changed: Int ->
    // Only skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) != 2 || !it.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -732756128,
                changed,
                -1,
                "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitRequestedPaymentScreenKt.lambda-2.<anonymous> (DirectDebitRequestedPaymentScreen.kt:104)",
            )
        }
        val RequestedPaymentLambda2Callback1: () -> Unit = {}
        val RequestedPaymentLambda2Callback2: () -> Unit = {}
        val RequestedPaymentLambda2Callback3: () -> Unit = {}
        val RequestedPaymentLambda2Callback4: () -> Unit = {}
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(
                ddType = DirectDebitScreenState.DDType.Requested,
                isInitialPaymentEditable = true,
                isInitialPaymentEnabled = true,
            ),
            onBackClicked = RequestedPaymentLambda2Callback1,
            onClose = RequestedPaymentLambda2Callback2,
            onInitialPaymentTextEdited = RequestedPaymentLambda2Callback3,
            onPayableDatePicked = RequestedPaymentLambda2Callback4,
            composer2 = it,
            changed = 28080,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return@composableLambdaInstance
    }
    it.skipToGroupEnd()
}

/**
 * Same as RequestedPaymentLambda1 except that isInitialPaymentEditable is false.
 */
internal val RequestedPaymentLambda3 = composableLambdaInstance(
    -533486970,
    false,
) { it: Composer, changed: Int ->
    // Only skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) != 2 || !it.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -533486970,
                changed,
                -1,
                "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitRequestedPaymentScreenKt.lambda-3.<anonymous> (DirectDebitRequestedPaymentScreen.kt:116)",
            )
        }
        val RequestedPaymentLambda3Callback1: () -> Unit = {}
        val RequestedPaymentLambda3Callback2: () -> Unit = {}
        val RequestedPaymentLambda3Callback3: () -> Unit = {}
        val RequestedPaymentLambda3Callback4: () -> Unit = {}
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(
                ddType = DirectDebitScreenState.DDType.Requested,
                isInitialPaymentEditable = false,
            ),
            onBackClicked = RequestedPaymentLambda3Callback1,
            onClose = RequestedPaymentLambda3Callback2,
            onInitialPaymentTextEdited = RequestedPaymentLambda3Callback3,
            onPayableDatePicked = RequestedPaymentLambda3Callback4,
            composer2 = it,
            changed = 28086,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return@composableLambdaInstance
    }
    it.skipToGroupEnd()
}

/**
 * Renders the Fixed-type screen, which takes six callbacks instead of four and shows a footnote.
 */
internal val FixedPlusLambda4 = composableLambdaInstance(
    -1050942332,
    false,
) { it: Composer, changed: Int ->
    // Only skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) != 2 || !it.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1050942332,
                changed,
                -1,
                "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitFixedPlusScreenKt.lambda-4.<anonymous> (DirectDebitFixedPlusScreen.kt:165)",
            )
        }
        // Six empty callbacks, covering date picking, the learn-more link, back, close, amount
        // entry and the extra-payment checkbox, so none of these interactions does anything.
        val FixedPlusCallback1: () -> Unit = {}
        val FixedPlusCallback2: () -> Unit = {}
        val FixedPlusCallback3: () -> Unit = {}
        val FixedPlusCallback4: () -> Unit = {}
        val FixedPlusCallback5: () -> Unit = {}
        val FixedPlusCallback6: () -> Unit = {}
        // The footnote is a literal string, and its learn-more link goes to FixedPlusCallback2,
        // which is empty.
        DDFixedPlusScreen(
            state = DirectDebitScreenState(
                ddType = DirectDebitScreenState.DDType.Fixed,
                isInitialPaymentEditable = false,
                footnote = "Learn more about recommended extra payment",
            ),
            onPayableDatePicked = FixedPlusCallback1,
            onLearnMoreLinkClicked = FixedPlusCallback2,
            onBackClicked = FixedPlusCallback3,
            onClose = FixedPlusCallback4,
            onInitialAmountEntered = FixedPlusCallback5,
            onRecommendedExtraPaymentCheckChanged = FixedPlusCallback6,
            composer2 = it,
            changed = 1797558,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return@composableLambdaInstance
    }
    it.skipToGroupEnd()
}

/*
 * Holds five composable lambdas. Each one renders statementBalanceScreen once, using a hard-coded
 * DirectDebitScreenState of type Statement and three empty callbacks. Between them, the lambdas
 * cover these cases: with or without an existing direct debit, with a setup in progress, and with
 * a selection at index 5. Each lambda runs the same steps: it skips when allowed, and otherwise
 * opens a trace event, renders the screen, then closes the trace event. The lambdas share no state
 * beyond the fields of this object.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

/**
 * Composable lambdas rendering statementBalanceScreen with fixed statement states.
 */
object `ComposableSingletons$DirectDebitStatementBalanceScreenKt` {

    /**
     * Shows the statement screen for an account that already has a direct debit and no setup in
     * progress. The key passed here is repeated as the first argument of traceEventStart, so trace
     * entries carry this lambda's key.
     */
    var lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 1239062719,
        tracked = false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            // Skipping jumps past this whole group, so neither the trace calls nor the screen call
            // run on that pass.
            composer.skipToGroupEnd()
        } else {
            // The trace event is opened only while tracing is running, so untraced renders cost
            // just this check.
            if (isTraceInProgress()) {
                traceEventStart(
                    1239062719,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitStatementBalanceScreenKt.lambda-1.<anonymous> (DirectDebitStatementBalanceScreen.kt:96)"
                )
            }

            // The three empty lambdas fill statementBalanceScreen's callback parameters, so any
            // action on the rendered screen does nothing. The composer and the integer value are
            // passed straight through.
            statementBalanceScreen(
                DirectDebitScreenState(
                    screenType = DirectDebitScreenState.DDType.Statement,
                    hasDirectDebit = true
                ),
                { },
                { },
                { },
                composer,
                3510
            )

            // Closes the event opened above. It sits after the screen call, so the trace covers
            // the whole render.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Same as lambda1, but with isSetupDirectDebitInProgress set, showing the
     * existing-direct-debit screen while a setup is running.
     */
    var lambda2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -1096791895,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1096791895,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitStatementBalanceScreenKt.lambda-2.<anonymous> (DirectDebitStatementBalanceScreen.kt:107)"
                )
            }

            // Unlike lambda1, the last argument here is 3504. It is passed unchanged to
            // statementBalanceScreen alongside the extra in-progress flag.
            statementBalanceScreen(
                DirectDebitScreenState(
                    screenType = DirectDebitScreenState.DDType.Statement,
                    hasDirectDebit = true,
                    isSetupDirectDebitInProgress = true
                ),
                { },
                { },
                { },
                composer,
                3504
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Covers an account with no direct debit and no setup in progress, the counterpart of lambda1.
     */
    var lambda3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -321613582,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -321613582,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitStatementBalanceScreenKt.lambda-3.<anonymous> (DirectDebitStatementBalanceScreen.kt:119)"
                )
            }

            // Only screenType and hasDirectDebit are given, so every other state field keeps
            // whatever default DirectDebitScreenState declares.
            statementBalanceScreen(
                DirectDebitScreenState(
                    screenType = DirectDebitScreenState.DDType.Statement,
                    hasDirectDebit = false
                ),
                { },
                { },
                { },
                composer,
                3510
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * No direct debit and a setup in progress, combining the flags of lambda2 and lambda3.
     */
    var lambda4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -1643889720,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1643889720,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitStatementBalanceScreenKt.lambda-4.<anonymous> (DirectDebitStatementBalanceScreen.kt:130)"
                )
            }

            statementBalanceScreen(
                DirectDebitScreenState(
                    screenType = DirectDebitScreenState.DDType.Statement,
                    hasDirectDebit = false,
                    isSetupDirectDebitInProgress = true
                ),
                { },
                { },
                { },
                composer,
                3504
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * An existing direct debit with a selection made. The in-progress flag is left at its default.
     */
    var lambda5: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -524108082,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -524108082,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$DirectDebitStatementBalanceScreenKt.lambda-5.<anonymous> (DirectDebitStatementBalanceScreen.kt:142)"
                )
            }
            // Sets selectedIndex to 5 and isSelected to true together, so the state carries both a
            // position and the fact that a choice was made.
            statementBalanceScreen(
                DirectDebitScreenState(
                    screenType = DirectDebitScreenState.DDType.Statement,
                    hasDirectDebit = true,
                    selectedIndex = 5,
                    isSelected = true
                ),
                { },
                { },
                { },
                composer,
                3510
            )

            // Ends the last trace event, matching the closing step of the other four lambdas.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Holds four composable lambdas that each draw enterPasscodeScreenBound with a fixed
 * PasscodeUiState and no-op callbacks. Each lambda is created once through
 * composableLambdaInstance with its own key. Every lambda runs the same steps in order: an early
 * skip check, then traceEventStart if tracing is on, then the screen call using the caller's
 * composer, then a matching traceEventEnd. Apart from their keys and trace labels, the lambdas
 * differ only in the uiState they pass.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import state.PasscodeUiState
import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType

/**
 * Because these are object vals, each lambda is built once and reused, so no new lambda is made on
 * each composition.
 */
object ComposableSingletons {

    object EnterPasscodeScreenBoundKt {
        // Default keypad state
        val plainScreenContent: Function2<Composer, Int, Any?> = composableLambdaInstance(1645027114, false) {
                composer: Composer?, changed: Int ->
            if (changed and 0xB == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            // The key given here matches the one passed to composableLambdaInstance above; the
            // string is only a label for the trace.
            if (isTraceInProgress()) {
                traceEventStart(1645027114, changed, -1, "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.ComposableSingletons${'$'}EnterPasscodeScreenBoundKt.lambda-1.<anonymous> (EnterPasscodeScreenBound.kt:465)")
            }
            // Every callback does nothing, so taps cannot change what is shown. The screen shows
            // passcodeNumber 1, 2, 3 with all other PasscodeUiState fields at their defaults. The
            // composer is passed on so the screen runs inside this lambda's group.
            enterPasscodeScreenBound(
                uiState = PasscodeUiState(passcodeNumber = arrayOf(1, 2, 3)),
                onDigitEntered = { _, _ -> },
                onConfirm = {},
                onResetComplete = {},
                onBack = {},
                onToggleAccessibility = {},
                modifier = null,
                composer = composer,
                changed = 224696,
                changed1 = 64,
            )
            // isTraceInProgress is checked again rather than remembered, so ending the trace
            // depends on the tracing state at this moment.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        // Terminal error with an invalid request
        val invalidRequestScreenContent: Function2<Composer, Int, Any?> = composableLambdaInstance(1193551089, false) { composer: Composer?, changed: Int ->
            if (changed and 0xB == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(1193551089, changed, -1, "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.ComposableSingletons${'$'}EnterPasscodeScreenBoundKt.lambda-2.<anonymous> (EnterPasscodeScreenBound.kt:488)")
            }
            // Sets the terminal error flag and INVALID_REQUEST on top of the same three-digit
            // passcode; the other fields keep their defaults.
            enterPasscodeScreenBound(
                uiState = PasscodeUiState(
                    passcodeNumber = arrayOf(1, 2, 3),
                    isTerminalError = true,
                    boundErrorType = BoundErrorType.INVALID_REQUEST,
                ),
                onDigitEntered = { _, _ -> },
                onConfirm = {},
                onResetComplete = {},
                onBack = {},
                onToggleAccessibility = {},
                modifier = null,
                composer = composer,
                changed = 224696,
                changed1 = 64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        // Alternate passcode active together with a terminal error
        val alternateScreenContent: Function2<Composer, Int, Any?> = composableLambdaInstance(1967653785, false) { composer: Composer?, changed: Int ->
            if (changed and 0xB == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(1967653785, changed, -1, "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.ComposableSingletons${'$'}EnterPasscodeScreenBoundKt.lambda-3.<anonymous> (EnterPasscodeScreenBound.kt:513)")
            }
            // Both the alternate passcode flag and the terminal error flag are true, but no
            // boundErrorType is given, so that field stays at its default.
            enterPasscodeScreenBound(
                uiState = PasscodeUiState(
                    passcodeNumber = arrayOf(1, 2, 3),
                    isAlternatePasscodeActive = true,
                    isTerminalError = true,
                ),
                onDigitEntered = { _, _ -> },
                onConfirm = {},
                onResetComplete = {},
                onBack = {},
                onToggleAccessibility = {},
                modifier = null,
                composer = composer,
                changed = 224696,
                changed1 = 64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        // Terminal error with an invalid request
        val invalidRequestAltContent: Function2<Composer, Int, Any?> = composableLambdaInstance(-401005030, false) { composer: Composer?, changed: Int ->
            if (changed and 0xB == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(-401005030, changed, -1, "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.ComposableSingletons${'$'}EnterPasscodeScreenBoundKt.lambda-4.<anonymous> (EnterPasscodeScreenBound.kt:538)")
            }
            enterPasscodeScreenBound(
                uiState = PasscodeUiState(
                    passcodeNumber = arrayOf(1, 2, 3),
                    isTerminalError = true,
                    boundErrorType = BoundErrorType.INVALID_REQUEST,
                ),
                onDigitEntered = { _, _ -> },
                onConfirm = {},
                onResetComplete = {},
                onBack = {},
                onToggleAccessibility = {},
                modifier = null,
                composer = composer,
                changed = 224696,
                changed1 = 64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }
}

/*
 * Renders the passcode-entry screen in four fixed states, each held as a cached composable lambda.
 * The four states form a progression: no digits entered, two digits entered, three digits with the
 * call-to-action enabled, and three digits while loading. Every lambda runs the same steps. It may
 * skip its body, it opens a trace section only when tracing is active, it calls
 * EnterPasscodeScreen with a hard-coded state, and it then closes that trace section. All
 * callbacks passed to the screen are empty, so key presses, removals, the CTA and the
 * show-passcode toggle have no effect here.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.passcode2.EnterPasscodeState

/**
 * Cached composable lambdas that render [EnterPasscodeScreen] with fixed sample states
 * and no-op callbacks.
 */
internal object `ComposableSingletons$EnterPasscodeScreenKt` {
    /**
     * The lambda is built once, when the object is first loaded, and is then reused on every read.
     * Callers get the same instance across recompositions instead of a fresh lambda each time. The
     * integer key differs for each of the four lambdas.
     */
    var lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1188804361, false,
            object : Function2<Composer, Int, Unit> {
                // The changed argument comes from the caller's composition. It is combined with
                // composer.skipping to decide whether this lambda needs to run at all.
                override fun invoke(composer: Composer, changed: Int) {
                    // Skip recomposition when nothing changed
                    if ((changed and 11) == 2 && composer.skipping) {
                        // Skipping jumps straight to the end of the current group, so the output
                        // from the previous composition is kept as it was.
                        composer.skipToGroupEnd()
                        return
                    }
                    // Tracing is checked before the start call and checked again before the end
                    // call. This means the start and end calls are only made while a trace is
                    // actually being recorded.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1188804361,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.ComposableSingletons\$EnterPasscodeScreenKt.lambda-1.<anonymous> (EnterPasscodeScreen.kt:203)"
                        )
                    }
                    // The state has enabledFieldsArray set to 1, 2 and 3 and no passcode value, so
                    // it shows the screen before any key is pressed. The composer is passed
                    // through so the screen becomes part of this lambda's composition. The final
                    // integer carries the argument change flags and is identical in all four
                    // lambdas.
                    EnterPasscodeScreen(
                        state = EnterPasscodeState(enabledFieldsArray = arrayOf(1, 2, 3)),
                        onKeyPress = { _: String, _: Boolean -> },
                        onCtaClick = {  },
                        onRemoveLastKey = {  },
                        onRemoveAllKeys = {  },
                        onShowPasscodeSelected = {  },
                        composer,
                        224696
                    )
                    // This closes the trace section opened above. It is reached only when the
                    // lambda did not skip earlier.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })

    /**
     * The structure matches lambda1 exactly; only the key and the rendered state differ.
     */
    var lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2100672808, false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, changed: Int) {
                    // Skip recomposition when nothing changed
                    if ((changed and 11) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2100672808,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.ComposableSingletons\$EnterPasscodeScreenKt.lambda-2.<anonymous> (EnterPasscodeScreen.kt:226)"
                        )
                    }
                    // passcodeValue "12" shows two digits entered against the three enabled
                    // fields. isCTAEnabled is not set, so the CTA stays at whatever default
                    // EnterPasscodeState gives it.
                    EnterPasscodeScreen(
                        state = EnterPasscodeState(
                            passcodeValue = "12",
                            enabledFieldsArray = arrayOf(1, 2, 3)
                        ),
                        onKeyPress = { _: String, _: Boolean -> },
                        onCtaClick = {  },
                        onRemoveLastKey = {  },
                        onRemoveAllKeys = {  },
                        onShowPasscodeSelected = {  },
                        composer,
                        224696
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })

    /**
     * This is the third stage of the progression, using its own key and the same skip, trace and
     * render steps as the lambdas above.
     */
    var lambda3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1491324724,
            false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, changed: Int) {
                    // Skip recomposition when nothing changed
                    if ((changed and 11) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1491324724,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.ComposableSingletons\$EnterPasscodeScreenKt.lambda-3.<anonymous> (EnterPasscodeScreen.kt:250)"
                        )
                    }
                    // passcodeValue "123" fills all three enabled fields, and isCTAEnabled is
                    // true, so the screen is drawn ready for submission.
                    EnterPasscodeScreen(
                        state = EnterPasscodeState(
                            passcodeValue = "123",
                            enabledFieldsArray = arrayOf(1, 2, 3),
                            isCTAEnabled = true
                        ),
                        onKeyPress = { _: String, _: Boolean -> },
                        onCtaClick = {  },
                        onRemoveLastKey = {  },
                        onRemoveAllKeys = {  },
                        onShowPasscodeSelected = {  },
                        composer,
                        224696
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })

    /**
     * This is the last stage of the progression. It repeats lambda3 and adds a loading flag on
     * top.
     */
    var lambda4: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1219928454,
            false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, changed: Int) {
                    // Skip recomposition when nothing changed
                    if ((changed and 11) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1219928454,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.ComposableSingletons\$EnterPasscodeScreenKt.lambda-4.<anonymous> (EnterPasscodeScreen.kt:275)"
                        )
                    }
                    // The passcode and CTA are the same as in lambda3, with isLoading set to true,
                    // so the screen is shown as if a submission were already in progress.
                    EnterPasscodeScreen(
                        state = EnterPasscodeState(
                            passcodeValue = "123",
                            enabledFieldsArray = arrayOf(1, 2, 3),
                            isCTAEnabled = true,
                            isLoading = true
                        ),
                        onKeyPress = { _: String, _: Boolean -> },
                        onCtaClick = {  },
                        onRemoveLastKey = {  },
                        onRemoveAllKeys = {  },
                        onShowPasscodeSelected = {  },
                        composer,
                        224696
                    )
                    // This end call must stay matched with the traceEventStart above. Otherwise a
                    // trace section would be left open whenever tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })
}

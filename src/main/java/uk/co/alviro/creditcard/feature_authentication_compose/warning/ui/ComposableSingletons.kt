/*
 * Holds three ready-made composable lambdas, each drawing WarningScreen from a fixed WarningState
 * with empty click handlers. Each lambda first checks its changed flags and the composer to decide
 * whether to draw or skip its group. When tracing is running, it wraps the drawing in a start/end
 * trace pair, then passes its own composer through to WarningScreen. The lambdas share no state
 * and differ only in the account status and which text, footer and privacy fields they set.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.warning.AccountStatus2
import app.warning.WarningAction
import app.warning.WarningState

// Cached composable lambdas that render the warning screen with sample data.
internal object ComposableSingletons {
    /**
     * Groups the lambdas used with WarningScreen; as a nested object, its vals are built once, on
     * first access to it.
     */
    internal object WarningScreenKt {
        /**
         * Uses InvalidPasscodeOtp built with 2, a Continue warning action and a warning text, but
         * sets no footer or privacy flag; its key, -708433391, differs from the keys of the other
         * two lambdas.
         */
        val firstPreview: (Composer, Int) -> Any? = composableLambdaInstance(
            key = -708433391,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    // The enclosing if draws when (changed and 0b1011) is not 0b0010 or the
                    // composer is not skipping: changed = 0 masks to 0, which differs, so it
                    // draws; changed = 2 masks to 2, so it skips only while composer.skipping is
                    // true.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -708433391,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.ComposableSingletons\$WarningScreenKt.lambda-1.<anonymous> (WarningScreen.kt:160)"
                        )
                    }
                    // The callbacks are empty lambdas, so contact, CTA and other-ways-to-pay
                    // clicks do nothing here; changed is a fixed value, not derived from this
                    // lambda's own changed argument.
                    WarningScreen(
                        data = WarningState(
                            appStatus = AccountStatus2.LoginError.InvalidPasscodeOtp(2),
                            title = "title",
                            subtitlePart1 = "subtitlePart1",
                            obfuscatedNumber = "12345678",
                            subtitlePart2 = "subtitlePart2",
                            ctaText = "cta Text",
                            warningText = "warningText",
                            warningAction = WarningAction.Continue,
                            urlEnabled = false
                        ),
                        onContactUsButtonClick = {},
                        onCtaClick = { },
                        onOtherWaysToPayClick = {},
                        composer = composer,
                        changed = 3504
                    )
                    // Closes the trace section opened above, again only when tracing is running.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Jumps the composer past this group, so WarningScreen is not called on this
                    // pass.
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Uses the NoNumber status with a footer and isPrivacyShown set; it leaves out warningText
         * and warningAction, so WarningState's default values apply to them.
         */
        val secondPreview: (Composer, Int) -> Any? = composableLambdaInstance(
            key = 1575353853,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1575353853,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.ComposableSingletons\$WarningScreenKt.lambda-2.<anonymous> (WarningScreen.kt:184)"
                        )
                    }
                    val status = AccountStatus2.LoginError.NoNumber
                    WarningScreen(
                        data = WarningState(
                            appStatus = status,
                            title = "title",
                            subtitlePart1 = "subtitleParts",
                            footerText = "Footer Text",
                            obfuscatedNumber = "82345678",
                            subtitlePart2 = "subtitlePart2",
                            ctaText = "cta Text",
                            urlEnabled = false,
                            isPrivacyShown = true
                        ),
                        onContactUsButtonClick = {},
                        onCtaClick = { },
                        onOtherWaysToPayClick = {},
                        composer = composer,
                        changed = 3504
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Uses the same InvalidPasscodeOtp(2) status as the first lambda, but combines footer,
         * privacy flag and warningText and omits warningAction, so its default applies.
         */
        val thirdPreview: (Composer, Int) -> Any? = composableLambdaInstance(
            key = -1821134471,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1821134471,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.ComposableSingletons\$WarningScreenKt.lambda-3.<anonymous> (WarningScreen.kt:208)"
                        )
                    }
                    val status = AccountStatus2.LoginError.InvalidPasscodeOtp(2)
                    WarningScreen(
                        data = WarningState(
                            appStatus = status,
                            title = "title",
                            subtitlePart1 = "subtitleParts",
                            footerText = "Footer Text",
                            obfuscatedNumber = "82345678",
                            subtitlePart2 = "subtitlePart2",
                            ctaText = "cta Text",
                            warningText = "warningText",
                            urlEnabled = false,
                            isPrivacyShown = true
                        ),
                        onContactUsButtonClick = {},
                        onCtaClick = { },
                        onOtherWaysToPayClick = {},
                        composer = composer,
                        changed = 3504
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in the other two lambdas, the skip branch leaves WarningScreen uncalled
                    // for this pass.
                    composer.skipToGroupEnd()
                }
            }
        )
    }
}

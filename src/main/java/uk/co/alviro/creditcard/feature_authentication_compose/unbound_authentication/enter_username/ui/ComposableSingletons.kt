/*
 * Holds four stored composable lambdas, each rendering EnterUsernameScreen with a fixed
 * EnterUsernameState. Every lambda takes the same path: it checks the changed bitmask and
 * composer.skipping to decide whether to skip, opens a trace section when tracing is active, and
 * builds a state by copying EnterUsernameState.create() with strings from StringResources. It then
 * calls the screen with empty lambdas and false, and closes the trace section. The states build on
 * one another: the first has no username, the second adds one, the third also sets loading, and
 * the fourth sets a backend error instead of loading. The lambdas share no state, and each one
 * resolves its strings again every time its body runs rather than skipping.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import StringResolver.StringResources
import nd.StringResource
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.model.ErrorType
import wd.EnterUsernameState

/**
 * Composable lambda instances that render [EnterUsernameScreen] in fixed states.
 */
object ComposableSingletons {

    /**
     * Baseline state: only the title, button text, input hint and the two validation messages are
     * set, so username, loading and validationBackendError keep whatever create() returns. The
     * condition runs the body when (changed and 0b1011) is not 0b0010 or the composer is not
     * skipping. That is the inverse of the skip test the other lambdas write out directly, so
     * changed = 0b0010 with skipping true lands in the else branch here as well.
     */
    val lambda1 = composableLambdaInstance(1014360691, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // traceEventStart is called only while tracing is active, and the matching
            // traceEventEnd below is guarded by the same check, so a start and an end are always
            // paired within one run.
            if (isTraceInProgress()) {
                traceEventStart(
                    1014360691, changed, -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.ComposableSingletons\$EnterUsernameScreenKt.lambda-1.<anonymous> (EnterUsernameScreen.kt:402)"
                )
            }
            // Every lambda argument here is empty, so anything the screen triggers through them
            // does nothing. 12807600 and 0b0100_0000 are passed with composer exactly as in the
            // other three lambdas.
            EnterUsernameScreen(
                EnterUsernameState.create().copy(
                    titleText = StringResources.getString(StringResource.enterUsernameTitle, composer, 0),
                    buttonText = StringResources.getString(StringResource.enterUsernameButton, composer, 0),
                    usernameInputHint = StringResources.getString(
                        StringResource.usernameInputHint,
                        composer,
                        0
                    ),
                    validationUsernameErrorMessage = StringResources.getString(
                        StringResource.usernameValidationError,
                        composer,
                        0
                    ),
                    validationPasswordErrorMessage = StringResources.getString(
                        StringResource.passwordValidationError,
                        composer,
                        0
                    ),
                ),
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                composer,
                12807600,
                0b0100_0000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // skipToGroupEnd jumps past this group without calling the screen again, so whatever
            // this lambda emitted on its previous run is kept.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same as lambda1 except that username is prefilled with a sample value, so the screen is
     * shown with a non-empty input.
     */
    val lambda2 = composableLambdaInstance(-1548568956, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            // Infix and binds tighter than ==, so the mask 0b1011 is applied to changed before the
            // comparison with 0b0010.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1548568956, changed, -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.ComposableSingletons\$EnterUsernameScreenKt.lambda-2.<anonymous> (EnterUsernameScreen.kt:425)"
                )
            }
            // copy overrides only the named fields. The named arguments are in a different order
            // than in lambda1, which does not change the resulting state.
            EnterUsernameScreen(
                EnterUsernameState.create().copy(
                    titleText = StringResources.getString(StringResource.enterUsernameTitle, composer, 0),
                    username = "a11234567",
                    buttonText = StringResources.getString(StringResource.enterUsernameButton, composer, 0),
                    usernameInputHint = StringResources.getString(
                        StringResource.usernameInputHint,
                        composer,
                        0
                    ),
                    validationUsernameErrorMessage = StringResources.getString(
                        StringResource.usernameValidationError,
                        composer,
                        0
                    ),
                    validationPasswordErrorMessage = StringResources.getString(
                        StringResource.passwordValidationError,
                        composer,
                        0
                    ),
                ),
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                composer,
                12807600,
                0b0100_0000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Adds loading = true on top of lambda2's prefilled username, so the screen renders its
     * loading form with input present.
     */
    val lambda3 = composableLambdaInstance(1123316888, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1123316888,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.ComposableSingletons\$EnterUsernameScreenKt.lambda-3.<anonymous> (EnterUsernameScreen.kt:449)"
                )
            }
            // The last argument, 64, is the same value as the 0b0100_0000 passed by lambda1 and
            // lambda2, so all four calls pass identical trailing values.
            EnterUsernameScreen(
                EnterUsernameState.create().copy(
                    titleText = StringResources.getString(StringResource.enterUsernameTitle, composer, 0),
                    username = "a11234567",
                    buttonText = StringResources.getString(StringResource.enterUsernameButton, composer, 0),
                    loading = true,
                    usernameInputHint = StringResources.getString(StringResource.usernameInputHint, composer, 0),
                    validationUsernameErrorMessage = StringResources.getString(
                        StringResource.usernameValidationError,
                        composer,
                        0
                    ),
                    validationPasswordErrorMessage = StringResources.getString(
                        StringResource.passwordValidationError,
                        composer,
                        0
                    ),
                ),
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                composer,
                12807600,
                64,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Leaves loading as create() returns it and instead sets validationBackendError to
     * ErrorType.INVALID_REQUEST, so the screen renders a backend error next to the prefilled
     * username.
     */
    val lambda4 = composableLambdaInstance(242270860, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    242270860, changed, -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.ComposableSingletons\$EnterUsernameScreenKt.lambda-4.<anonymous> (EnterUsernameScreen.kt:474)"
                )
            }
            // The two validation messages are still resolved and set here, identically to the
            // other states; only validationBackendError distinguishes this state from lambda2.
            EnterUsernameScreen(
                EnterUsernameState.create().copy(
                    titleText = StringResources.getString(StringResource.enterUsernameTitle, composer, 0),
                    username = "a11234567",
                    buttonText = StringResources.getString(StringResource.enterUsernameButton, composer, 0),
                    usernameInputHint = StringResources.getString(StringResource.usernameInputHint, composer, 0),
                    validationUsernameErrorMessage = StringResources.getString(
                        StringResource.usernameValidationError,
                        composer,
                        0
                    ),
                    validationPasswordErrorMessage = StringResources.getString(
                        StringResource.passwordValidationError,
                        composer,
                        0
                    ),
                    validationBackendError = ErrorType.INVALID_REQUEST,
                ),
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                composer,
                12807600,
                64,
            )
            // Closes the trace section opened at the top of this lambda. Because both calls sit in
            // the else branch, a skipped run neither starts nor ends a section.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

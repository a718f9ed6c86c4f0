/*
 * Three composable lambdas each render EnterPasscodeScreenSca with a fixed ui state and callbacks
 * that do nothing, so rendering triggers no action.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui

import androidx.compose.runtime.Composable
import uistate.EnterPasscodeScreenScaUiState

/** Preview content for the SCA enter-passcode screen in its different states. */
object ComposableSingletons {

    /**
     * MNO not allowed, biometrics available.
     */
    val passcodeScreenPreview1: @Composable () -> Unit = {
        EnterPasscodeScreenSca(
            uiState = EnterPasscodeScreenScaUiState(isMnoAllowed = false, isBiometricsAvailable = true),
            onNumberEntered = { _, _ -> },
            onSuspended = {},
            onTriggerAuthentication = {},
        )
    }

    /**
     * Differs from the first only by allowing MNO, isolating that flag's effect.
     */
    val passcodeScreenPreview2: @Composable () -> Unit = {
        EnterPasscodeScreenSca(
            uiState = EnterPasscodeScreenScaUiState(isMnoAllowed = true, isBiometricsAvailable = true),
            onNumberEntered = { _, _ -> },
            onSuspended = {},
            onTriggerAuthentication = {},
        )
    }

    /**
     * Both flags false; the three previews cover every pairing except MNO allowed without
     * biometrics.
     */
    val passcodeScreenPreview3: @Composable () -> Unit = {
        EnterPasscodeScreenSca(
            uiState = EnterPasscodeScreenScaUiState(isMnoAllowed = false, isBiometricsAvailable = false),
            onNumberEntered = { _, _ -> },
            onSuspended = {},
            onTriggerAuthentication = {},
        )
    }
}

/*
 * Holds three fixed composable lambdas, each rendering a PasscodeInputField with sample values and
 * callbacks that do nothing. @JvmField exposes each lambda as a plain static field rather than
 * through a getter.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPasscodeInputField {
    /**
     * Hidden entry with one character typed and the BipDarkTheme theme. Hint indices 0, 1 and 4
     * are passed as given.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PasscodeInputField(
            value = "1",
            hintIndices = arrayOf(0, 1, 4),
            theme = PasscodeInputFieldTheme.BipDarkTheme(),
            isHidden = true,
            onValueChange = { _, _ -> },
            onComplete = {})
    }

    /**
     * Disabled field with three characters typed and no theme argument.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PasscodeInputField(
            value = "123",
            hintIndices = arrayOf(0, 1, 4),
            isDisabled = true,
            onValueChange = { _, _ -> },
            onComplete = {})
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        PasscodeInputField(
            value = "123",
            hintIndices = arrayOf(0, 1, 4),
            isDisabled = true,
            onValueChange = { _, _ -> },
            onComplete = {})
    }
}

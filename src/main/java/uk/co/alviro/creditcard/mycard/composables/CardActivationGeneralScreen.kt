/*
 * Picks one activation screen from CardActivationScreenState. Success takes priority, then any
 * error, then the input form.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.runtime.Composable

@Composable
fun CardActivationGeneralScreen(
    onBackAction: () -> Unit,
    screenState: CardActivationScreenState,
    onInputChanged: (String) -> Unit,
    onActivatePressed: () -> Unit,
    onDismissAction: () -> Unit,
    retryAction: () -> Unit,
) {
    when {
        screenState.cardsActivated -> CardsActivated(onDismissAction)
        screenState.error != null -> CardActivationFailure(
            incorrectCardNumber = screenState.error?.message?.contains("Invalid card number", ignoreCase = true) ?: false,
            dismissAction = onDismissAction,
            retryAction = retryAction,
        )
        else -> CardActivationScreen(
            onBackAction = onBackAction,
            screenState = screenState,
            onInputChanged = onInputChanged,
            onActivatePressed = onActivatePressed,
        )
    }

}

/*
 * User actions from the different-amount screen; amount edits arrive as a String, the rest are
 * parameterless singletons.
 */
package app.payment.option

sealed interface PayDifferentAmountEvent {
    data object OnBackPressed : PayDifferentAmountEvent
    data object OnContinueClicked : PayDifferentAmountEvent
    data object OnWarningDialogDismissed : PayDifferentAmountEvent
    data object OnWarningDialogOK : PayDifferentAmountEvent
    data class OnAmountChanged(val amount: String) : PayDifferentAmountEvent
}

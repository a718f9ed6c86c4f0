package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import androidx.compose.runtime.MutableState

/**
 * Function to dismiss the generic error dialog. [showGenericErrorDialog] controls the visibility of the dialog.
 *
 * @property showGenericErrorDialog The mutable state that controls whether the generic error dialog is shown.
 *
 * @constructor Creates an instance of [GenericErrorDismiss].
 *
 * @param showGenericErrorDialog The mutable state that controls whether the generic error dialog is shown.
 */
private class GenericErrorDismiss(private val showGenericErrorDialog: MutableState<Boolean>) : () -> Unit {

    /**
     * Only clears the flag; writing false to the MutableState hides the dialog on the next
     * recomposition.
     */
    override fun invoke() {
        showGenericErrorDialog.value = false
    }
}

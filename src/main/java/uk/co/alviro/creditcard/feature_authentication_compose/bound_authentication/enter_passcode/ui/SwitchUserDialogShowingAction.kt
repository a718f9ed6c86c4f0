/*
 * No-argument action that sets the shared dialog state to true on every call, so Compose can react
 * to the change.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

import androidx.compose.runtime.MutableState

internal class SwitchUserDialogShowingAction(private val switchUserDialogShowing: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        switchUserDialogShowing.value = true
    }
}

/*
 * On invoke, sets the shared MutableState to true, which Compose readers observe.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.runtime.MutableState

internal class SetShowingInfoTrueAction(
    private val showingInfo: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showingInfo.value = true
    }
}

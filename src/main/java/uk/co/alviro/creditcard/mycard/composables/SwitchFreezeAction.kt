/*
 * Forwards the frozen flag it receives straight to the wrapped callback.
 */
package uk.co.alviro.creditcard.mycard.composables

internal class SwitchFreezeAction(
    private val onSwitchFreezeAction: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(frozen: Boolean) {
        onSwitchFreezeAction(frozen)
    }

}

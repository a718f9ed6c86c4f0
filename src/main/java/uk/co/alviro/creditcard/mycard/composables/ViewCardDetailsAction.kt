/*
 * Wraps a no-argument callback as a class, running it when invoked.
 */
package uk.co.alviro.creditcard.mycard.composables

internal class ViewCardDetailsAction(
    private val viewCardDetailsAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewCardDetailsAction()
    }

}

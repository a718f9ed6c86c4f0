/*
 * Wraps a no-argument callback as a class, running it when invoked.
 */
package uk.co.alviro.creditcard.mycard.composables

internal class OpenObleZaAction(
    private val openObleZa: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openObleZa()
    }

}

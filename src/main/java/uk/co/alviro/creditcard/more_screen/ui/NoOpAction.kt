/*
 * A single shared callback object that does nothing and returns Unit when invoked.
 */
package uk.co.alviro.creditcard.more_screen.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * A single shared callback whose invocation does nothing and returns Unit.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}

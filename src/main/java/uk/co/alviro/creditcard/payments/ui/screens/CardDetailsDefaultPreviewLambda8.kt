/*
 * Singleton callback with no parameters whose invoke does nothing at all.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal object CardDetailsDefaultPreviewLambda8 : () -> Unit {
    override fun invoke() {}
}

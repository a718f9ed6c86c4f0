/*
 * Singleton callback that accepts a String and ignores it, doing nothing.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal object CardDetailsDefaultPreviewLambda2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

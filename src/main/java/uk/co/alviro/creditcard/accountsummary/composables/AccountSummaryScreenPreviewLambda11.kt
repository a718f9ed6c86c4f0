/*
 * Parameterless callback object whose invoke does nothing when called.
 */
package uk.co.alviro.creditcard.accountsummary.composables

internal object AccountSummaryScreenPreviewLambda11 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * No-op parameterless callback object that does nothing and returns Unit.
 */
package uk.co.alviro.creditcard.accountsummary.composables

internal object AccountSummaryScreenPreviewLambda10 : () -> Unit {
    override fun invoke() {
    }
}

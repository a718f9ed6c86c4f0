/*
 * Empty () -> Unit implementation that has no effect when invoked.
 */
package uk.co.alviro.creditcard.accountsummary.composables

internal object AccountSummaryScreenPreviewLambda12 : () -> Unit {
    override fun invoke() {
    }
}

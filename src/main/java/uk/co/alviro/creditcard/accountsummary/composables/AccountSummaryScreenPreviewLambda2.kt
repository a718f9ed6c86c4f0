/*
 * No-op (Int) -> Unit callback object that ignores the given index.
 */
package uk.co.alviro.creditcard.accountsummary.composables

internal object AccountSummaryScreenPreviewLambda2 : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}

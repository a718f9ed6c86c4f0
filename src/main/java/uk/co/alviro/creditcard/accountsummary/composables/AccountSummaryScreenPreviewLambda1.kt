/*
 * No-op (String) -> Unit callback that ignores the id it receives.
 */
package uk.co.alviro.creditcard.accountsummary.composables

internal object AccountSummaryScreenPreviewLambda1 : (String) -> Unit {
    override fun invoke(id: String) {
    }
}

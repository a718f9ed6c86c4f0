/*
 * No-op callback that takes an id and an optional ActionNotification and ignores both.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import accounts.model.ActionNotification

internal object AccountSummaryScreenPreviewLambda3 : (String, ActionNotification?) -> Unit {
    override fun invoke(id: String, action: ActionNotification?) {
    }
}

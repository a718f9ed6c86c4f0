package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData

/** Forwards a click on a group's info icon together with the group it belongs to. */
internal class InfoIconClickAction(
    private val onInfoIconClick: (TransactionGroupData) -> Unit,
    private val groupData: TransactionGroupData
) : () -> Unit {
    /**
     * Passes the group captured at construction, so each header reports its own group.
     */
    override fun invoke() = onInfoIconClick(groupData)
}

package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData

/** Sticky header content showing a group's total amount and date range. */
internal fun StickyGroupHeader(
    groupData: TransactionGroupData,
    onInfoIconClick: (TransactionGroupData) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    transactionSumDateRangeItem(
        amount = groupData.totalAmount.formatCurrency(),
        date = groupData.groupDate,
        onClick = InfoIconClickAction(onInfoIconClick, groupData)
    )
}

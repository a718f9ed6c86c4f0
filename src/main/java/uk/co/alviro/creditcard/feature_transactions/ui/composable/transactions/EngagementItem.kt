/*
 * Builds the lazy-list item for an engagement offer: a padded, rounded Surface whose content comes
 * from EngagementItemContent, which draws nothing when no offer is found.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem
import uk.co.alviro.creditcard.feature_transactions.model.TransactionsItems
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

/**
 * The item's data is cast to a nullable TransactionsItems, so null data gives a null offer and an
 * empty card. Non-null data of another type throws ClassCastException when the item composes.
 */
internal fun EngagementItem(
    transaction: TransactionListItem,
    viewModel: TransactionsListComposeViewModel,
    context: Context
): @Composable LazyItemScope.() -> Unit = {
    val data = transaction.data as TransactionsItems?
    val offer = data?.engagementOffer
    Surface(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(8.dp),
        content = EngagementItemContent(offer, viewModel, context)
    )
}

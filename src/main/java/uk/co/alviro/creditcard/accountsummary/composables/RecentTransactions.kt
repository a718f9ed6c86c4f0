/*
 * Fills a lazy list with recent transactions grouped under headers. recentTransactions adds, for
 * each map entry, a header item for the key, then one row and divider per transaction, and finally
 * a single "view more" link item. Tapping a row passes that row's StatementTransaction to
 * onTransactionClick, and the link calls showMoreAction. The two previews wrap the same call in a
 * themed LazyColumn with no-op callbacks: one fills the screen, the other sits in a 400 dp box.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.transactionHeader
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.transactionListItem
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun RecentTransactionsLazyListScopePreview(
    transactions: Map<String, List<TransactionItemInfo>>
) {
    ComposableTheme(themeFor()) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                recentTransactions(
                    transactions = transactions,
                    showMoreAction = {},
                    onTransactionClick = { }
                )
            }
        }
    }
}

@Composable
internal fun RecentTransactionsLazyListScopeSmallHeightPreview(
    transactions: Map<String, List<TransactionItemInfo>>
) {
    ComposableTheme(themeFor()) {
        // The fixed 400 dp height limits the LazyColumn, so this preview shows how the list
        // scrolls once its content is taller than the box.
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                recentTransactions(
                    transactions = transactions,
                    showMoreAction = {},
                    onTransactionClick = { }
                )
            }
        }
    }
}

/**
 * This must run inside a lazy list builder such as LazyColumn's content. Groups are emitted in the
 * map's iteration order, so the caller's map decides which header comes first.
 */
internal fun LazyListScope.recentTransactions(
    transactions: Map<String, List<TransactionItemInfo>>,
    showMoreAction: () -> Unit,
    onTransactionClick: (StatementTransaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    transactions.forEach { transaction ->
        item {
            // The caller's modifier is applied only to header boxes, not to rows or the link.
            // Headers get the background colour behind them.
            Box(modifier = modifier.background(colorResource(ColorIds.BACKGROUND))) {
                transactionHeader(transaction.key)
            }
        }
        // No item keys are passed, so rows are identified by position within the list.
        items(transaction.value) { currentTransaction ->
            transactionListItem(
                title = currentTransaction.title,
                subTitle = currentTransaction.date,
                endTitle = currentTransaction.amountText,
                colour = currentTransaction.colorRes,
                icon = currentTransaction.icon,
                onClick = {onTransactionClick(currentTransaction.statementTransaction)},
                categoryName = currentTransaction.categoryName
            )

            // A divider follows every row, including the last in a group. It uses the background
            // colour, so it shows as a 1 dp gap rather than a line.
            Divider(
                thickness = 1.dp,
                color = colorResource(ColorIds.BACKGROUND)
            )
        }
    }

    // The link item is added once after all groups. With an empty map it is the only item emitted.
    item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorIds.BACKGROUND))
        ) {
            HyperlinkButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                text = stringResource(StringIds.RECENT_TRANSACTION_VIEW_MORE),
                onLinkClick = showMoreAction
            )
        }
    }
}

/*
 * Renders the transactions list from the view model's LiveData: a filter header, an optional error
 * line, one row or pinned header per list item, and a spinner while the next page loads. The same
 * LazyListState feeds OnBottomReached, which asks for the next statement page unless a month
 * filter is active. The month dialog appears while buildFilterLabels returns labels, and a group's
 * totals dialog appears while selectedItem is set; their callbacks report back to the view model.
 * The remaining composables draw single rows and dialogs from plain values.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.transactions.TransactionsUtils
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Drawables
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.LocalTransactionsListState
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem
import uk.co.alviro.creditcard.feature_transactions.model.TransactionsItems
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

/**
 * The transactions list: the month filter header, then each row by its type (0 a date header, 1 a
 * transaction, 2 a totals or statement header, 3 an engagement offer). Reaching the bottom while no
 * month is filtered asks for the next statement page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionItems(viewModel: TransactionsListComposeViewModel, items: List<TransactionListItem>) {
    val context = LocalContext.current
    // Taken from the composition local, so the list and OnBottomReached watch the same scroll
    // position.
    val listState = LocalTransactionsListState.current
    val selectedFilter by viewModel.selectedFilter.observeAsState()
    val filterItems by viewModel.filterItems.observeAsState()
    val selectedItem by viewModel.selectedItem.observeAsState()
    // loadingMore and isFilterSelected read false until their LiveData delivers; the others begin
    // with their LiveData's current value, which may be null.
    val loadingMore by viewModel.loadingMore.observeAsState(false)
    val isFilterSelected by viewModel.isFilterSelected.observeAsState(false)
    val errorMessage by viewModel.errorMessage.observeAsState()

    LazyColumn(state = listState, modifier = Modifier.testTag("transactionsList")) {
        item {
            // Always the first item, so totalItemsCount is at least one even when items is empty.
            HeaderWithFilter(
                label = TransactionsUtils.getMonthLabel(context, selectedFilter),
                onClick = viewModel::onFilterIconClicked
            )
        }
        // A null or blank message adds no row; a non-blank one is shown below the header.
        errorMessage?.takeIf { it.isNotBlank() }?.let { message ->
            item { Text(text = message, modifier = Modifier.padding(16.dp)) }
        }
        // data is cast to TransactionsItems?, which throws for a non-null value of another type;
        // types other than 0 to 3 add nothing.
        items.forEach { listItem ->
            val data = listItem.data as TransactionsItems?
            when (listItem.type) {
                // Date headers are sticky headers, pinned at the top while their section scrolls;
                // stickyHeader is what needs the ExperimentalFoundationApi opt-in.
                0 -> stickyHeader(content = StickyTransactionHeader(listItem))
                // Transaction and group rows need their own sub-data, so a null transactionsData
                // or transactionGroupData drops the row, while types 0 and 3 take the whole list
                // item.
                1 -> data?.transactionsData?.let { item(content = StickyTransactionItem(it, viewModel, context)) }
                2 -> data?.transactionGroupData?.let {
                    // Group headers receive viewModel::selectItem as their click action; the
                    // totals dialog below opens whenever selectedItem holds a value.
                    stickyHeader(content = StickyGroupHeader(it, viewModel::selectItem))
                }
                3 -> item(content = EngagementItem(listItem, viewModel, context))
            }
        }
        if (loadingMore) {
            item(content = LoadMoreItem(viewModel))
        }
    }

    // Composed only while no filter is selected. When one is chosen, the effect leaves composition
    // and is cancelled, and clearing the filter starts a fresh effect with no memory of earlier
    // bottom hits.
    if (isFilterSelected != true) {
        OnBottomReached(listState) {
            // Reads pageIndex at the moment the bottom is reached, using page 0 while it has no
            // value.
            viewModel.getStatementedTransactions(viewModel.pageIndex.value ?: 0)
        }
    }

    // The pair holds the selected index and the label array; a null result or an empty array shows
    // no dialog.
    TransactionsUtils.buildFilterLabels(context, selectedFilter, filterItems)
        ?.takeIf { it.second.isNotEmpty() }
        ?.let { (selected, labels) ->
            TransactionFilterDialog(
                itemList = labels,
                selectedOption = selected,
                onFilterSelected = viewModel::onFilterItemSelected,
                onDismiss = viewModel::clearFilterItems
            )
        }

    selectedItem?.let { HeaderInfoDialog(it, onDismiss = viewModel::clearSelectedItem) }
}

/** Calls onBottomReached each time the last visible row comes within bufferValue rows of the end. */
@Composable
fun OnBottomReached(state: LazyListState, bufferValue: Int = 2, onBottomReached: () -> Unit) {
    // Restarts only if a different LazyListState is passed. With bufferValue 2 and 20 rows the
    // threshold is 20 - 1 - 2 = 17, so indexes 17, 18 and 19 pass. distinctUntilChanged drops a
    // repeat of the last passed value, so 17 then 18 gives two calls, a later 18 after 16 gives
    // none, and 17 after 16 gives one more. totalItemsCount is read as each index arrives rather
    // than watched, so a new page moves the threshold only at the next index change; null indexes
    // are dropped first.
    LaunchedEffect(state) {
        snapshotFlow(OnBottomReachedLastIndex(state, bufferValue))
            .filterNotNull()
            .filter { it >= state.layoutInfo.totalItemsCount - 1 - bufferValue }
            .distinctUntilChanged()
            .collect(OnBottomReachedCollector(onBottomReached))
    }
}

@Composable
fun HeaderWithFilter(label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row responds to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("transactionsFilter"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        Image(painter = painterResource(Drawables.ic_chevron), contentDescription = null)
    }
}

/** The month choices, one radio row each; a choice or a dismiss closes the dialog. */
@Composable
fun TransactionFilterDialog(
    itemList: Array<String>,
    selectedOption: Int,
    onFilterSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Rows report their own index through FilterOptionsList, and the OK button sends the
    // selectedOption the dialog was opened with.
    AlertDialog(
        onDismissRequest = FilterDialogDismissClick(onDismiss),
        text = {
            LazyColumn(content = FilterOptionsList(itemList, selectedOption, onFilterSelected))
        },
        confirmButton = {
            TextButton(onClick = FilterDialogOptionClick(onFilterSelected, selectedOption)) {
                // Uses the platform's OK string, so it follows the device language.
                Text(stringResource(android.R.string.ok))
            }
        }
    )
}

/** One filter row: a radio button and its label; both report the row's index. */
@Composable
fun FilterOption(index: Int, selectedOption: Int, onOptionSelected: (Int) -> Unit, tag: String, text: String) {
    // The row and its radio button both send index, so tapping either selects it; with
    // selectedOption 2, the third row is checked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = index == selectedOption, onClick = FilterOptionClick(onOptionSelected, index)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = index == selectedOption,
            onClick = FilterRadioClick(onOptionSelected, index),
            modifier = Modifier.testTag(tag),
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(Colors.selectedRadioColor))
        )
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colorResource(Colors.optionTextColor))
    }
}

/** A group's breakdown: confirmed and pending spend, fees, payments and the balances. */
@Composable
fun HeaderInfoDialog(groupData: TransactionGroupData, onDismiss: () -> Unit) {
    // Label and value pairs in display order; the payments label switches on isCurrentMonth.
    val rows = listOf(
        Strings.confirmedTransactionsLabel to groupData.confirmedTransactions,
        Strings.pendingTransactionsLabel to groupData.pendingTransactions,
        Strings.transactionsFeesLabel to groupData.transactionsFees,
        (if (groupData.isCurrentMonth) Strings.currentMonthPaymentCreditLabel else Strings.paymentCreditLabel) to
            groupData.paymentCredit,
        Strings.previousBalanceLabel to groupData.previousBalance,
        Strings.balanceLabel to groupData.balance
    )
    AlertDialog(
        modifier = Modifier.semantics(properties = HeaderInfoDialogSemantics),
        onDismissRequest = HeaderInfoDialogDismissClick(onDismiss),
        title = { Text(stringResource(Strings.totalsTitle)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                rows.forEach { (label, value) ->
                    value?.let {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(stringResource(label))
                            // Values pass through the core formatCurrency extension before
                            // display.
                            Text(it.formatCurrency())
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = HeaderInfoDialogDismissClick(onDismiss)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    )
}

/** A date header. */
@Composable
fun transactionHeader(text: String) {
    // Filled with the screen background, so whatever is drawn beneath it is hidden.
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(Colors.screenBackground))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/** A group's total and date range, with the info icon that opens its breakdown. */
@Composable
fun transactionSumDateRangeItem(amount: String, date: String, onClick: () -> Unit) {
    // mergeDescendants makes the date, amount and icon one accessibility node, and the click
    // covers the padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(Colors.screenBackground))
            .semantics(mergeDescendants = true, properties = SumDateRangeItemSemantics)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the free width, which pushes the info icon to the
        // end.
        Column(Modifier.weight(1f)) {
            Text(text = date, fontSize = 14.sp)
            Text(text = amount, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
    }
}

/** One transaction row: its icon (a drawable id or a logo URL), title, date and amount. */
@Composable
fun transactionListItem(
    title: String,
    subTitle: String,
    endTitle: String,
    colour: Int,
    icon: Any,
    onClick: () -> Unit,
    categoryName: String = ""
) {
    // Tagged by categoryName, which defaults to empty, so rows without a category all share the
    // empty tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag(categoryName),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An Int is a drawable id drawn locally; any other value, such as a logo URL string, goes
        // to Coil's AsyncImage as its model.
        if (icon is Int) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
        } else {
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(32.dp))
        }
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Text(text = title, fontSize = 16.sp)
            // An empty subtitle is left out rather than drawn as a blank line.
            if (subTitle.isNotEmpty()) Text(text = subTitle, fontSize = 12.sp)
        }
        Text(text = endTitle, fontSize = 16.sp, color = colorResource(colour))
    }
}

/** The spinner shown while the next statement page loads. */
@Composable
fun loadMoreView(viewModel: TransactionsListComposeViewModel) {
    // Observes loadingMore itself and draws nothing while it is false.
    val loadingMore by viewModel.loadingMore.observeAsState(false)
    if (loadingMore) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
            CircularProgressIndicator(color = colorResource(Colors.refreshIndicator))
        }
    }
}

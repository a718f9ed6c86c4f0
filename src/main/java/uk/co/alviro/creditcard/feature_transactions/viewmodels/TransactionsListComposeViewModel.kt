/*
 * Drives the transactions screen and exposes everything through LiveData. It shows
 * not-yet-statemented transactions first, falls back to the newest statement when there are none,
 * and appends older statements page by page. Statement dates are cached newest first, and both
 * paging and the month filter index into that same list, so a filter position maps to a statement
 * position. Offers loaded at start are placed after every third transaction row whenever the paged
 * list is rebuilt. Errors before the first successful load switch the state to an error dialog;
 * later errors set a text message instead.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import helpers.ResourcesHelper
import java.util.Calendar
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import analytics.Analytics
import logging.Logger2
import statement.StatementItems
import uk.co.alviro.android.dataclasses.Engagements
import uk.co.alviro.android.dataclasses.Offer
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.capitalize
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.TransactionsActivity
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem
import uk.co.alviro.creditcard.feature_transactions.model.TransactionsItems
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase

class TransactionsListComposeViewModel(
    private val resourcesHelper: ResourcesHelper,
    private val getUnStatementedTransactionsUseCase: RefreshStatementsUseCase,
    private val getTransactionsForOccurrenceUseCase: StatementDateInfoUseCase,
    private val getStatementDetailsUseCase: GetStatementDetailsUseCase,
    private val getStatementDatesUseCase: StatementDatesUseCase,
    private val getEngagementUseCase: FetchEngagementUseCase,
    private val navigator: AppNavigator,
    private val logger: Logger2,
    private val analytics: Analytics,
    private val userPermissions: PermissionsProvider
) : BaseViewModel() {

    // region Nested Types
    sealed class ViewState {
        /**
         * Set when the filter is switched back to View all.
         */
        data object Init : ViewState()
        /**
         * Holds the whole list to render; paging builds each new Success from the previous one's
         * list plus the new page.
         */
        data class Success(val list: List<TransactionListItem>) : ViewState()
        /**
         * Used when the newest statement load comes back with no rows; the message is already a
         * resolved string.
         */
        data class EmptyTransactionsScreen(val errorMsg: String) : ViewState()
        /**
         * Set by handleError only while isFirstLoad is still true.
         */
        data object ErrorDialog : ViewState()
        /**
         * Only set through showEmptyState.
         */
        data object Empty : ViewState()
    }

    sealed class FilterItem {
        data object ViewAll : FilterItem()
        /**
         * index starts at 1 for the newest statement, so it equals the item's position in the
         * filter list after ViewAll.
         */
        data class Month(
            val displayText: String,
            val index: Int
        ) : FilterItem()
    }
    // endregion

    // region Properties
    companion object

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * While true, handleError replaces the whole screen with ErrorDialog instead of posting a
     * message; successful loads and markFirstLoadDone set it to false.
     */
    private var isFirstLoad = true

    /**
     * Cleared after each successful load and set from a string resource on failure.
     */
    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    private val mutableIsFilterSelected = MutableLiveData(false)
    val isFilterSelected: LiveData<Boolean> = mutableIsFilterSelected

    private val mutableFilterItems = MutableLiveData<List<FilterItem>>()
    val filterItems: LiveData<List<FilterItem>> = mutableFilterItems

    private val mutableSelectedFilter = MutableLiveData<FilterItem>(FilterItem.ViewAll)
    val selectedFilter: LiveData<FilterItem> = mutableSelectedFilter

    /**
     * Next statement page to request; set to the fetched page plus one after each page that has
     * rows.
     */
    private val mutablePageIndex = MutableLiveData(0)
    val pageIndex: LiveData<Int> = mutablePageIndex

    private val mutableLoadingMore = MutableLiveData(false)
    val loadingMore: LiveData<Boolean> = mutableLoadingMore

    private val mutableSelectedItem = MutableLiveData<TransactionGroupData?>()
    val selectedItem: LiveData<TransactionGroupData?> = mutableSelectedItem

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * Statement shown by the month filter; onRefresh reloads this index while a month is selected.
     */
    private var currentStatementIndex = 0
    /**
     * Last page passed to getStatementedTransactions, so a repeated request for the same page is
     * dropped; null lets any page through.
     */
    private var lastRequestedIndex: Int? = null
    /**
     * Cached statement dates, newest first; filled by paging or by opening the filter, and only
     * assigned while it is still empty.
     */
    private var statementDates: List<StatementDateInfo> = emptyList()

    /**
     * Read by insertEngagementItems; unset or empty means no engagement rows are added.
     */
    private val mutableOffers = MutableLiveData<List<Offer>>()
    private val offers: LiveData<List<Offer>> = mutableOffers
    // endregion

    init {
        // Offers arrive asynchronously, so lists built before they load contain no engagement
        // rows.
        loadEngagements()
        analytics.trackScreen(AnalyticConstants.ScreenNames.TRANSACTIONS)
    }

    // region Private help Methods
    private suspend fun fetchStatementDates() = getStatementDatesUseCase.getStatementDates(Unit)

    private suspend fun fetchStatementDetails(statementId: String) =
        getStatementDetailsUseCase.getStatementDetails(statementId)

    private suspend fun fetchStatementTransactions(info: StatementDateInfo) =
        getTransactionsForOccurrenceUseCase(info)

    /**
     * Called when a page came back empty, so empty statements are skipped; it recurses through
     * getStatementedTransactions until a page has rows or the index passes the end.
     */
    private fun loadNextPage(currentIndex: Int) {
        val next = currentIndex + 1
        mutablePageIndex.value = next
        getStatementedTransactions(next)
    }

    /**
     * Loads the one statement chosen from the filter and replaces the whole list with it, without
     * engagement rows or appending.
     */
    private fun loadTransactionsFromFilter(index: Int) {
        viewModelScope.launch {
            showLoading()
            try {
                val list = getTransactionsFromStatements(index)
                if (list.isNotEmpty()) {
                    clearErrorMessage()
                    mutableLoadingMore.value = false
                    mutableState.value = ViewState.Success(list)
                } else {
                    showErrorMessage(Strings.genericError)
                }
                // Recorded even when the statement is empty, so a refresh retries the same month.
                currentStatementIndex = index
            } catch (e: Throwable) {
                handleError(e)
            }
            hideLoading()
        }
    }

    /**
     * Builds the rows for one statement: an optional header from its details, then its
     * transactions grouped by date, newest first. position must be inside the date list; an index
     * past its end throws to the caller's catch.
     */
    private suspend fun getTransactionsFromStatements(position: Int): List<TransactionListItem> {
        // The cache is read but not written here; when it is empty the dates are fetched and
        // sorted again on every call.
        val dates = if (statementDates.isNotEmpty()) {
            statementDates
        } else {
            val result = fetchStatementDates()
            // With no statements at all the result is empty, which callers treat as nothing to
            // show.
            if (result.first.isEmpty()) {
                return emptyList()
            }
            result.first.sortedWith(StatementDateComparator())
        }

        val info = dates.takeIf { it.isNotEmpty() }?.get(position)
        val statementId = info?.statementId ?: ""
        val transactions =
            info?.let {
                fetchStatementTransactions(
                    it
                )
            }?.sortedWith(StatementTransactionComparator()) ?: emptyList()

        val listItems = mutableListOf<TransactionListItem>()
        // A failure fetching details or building the header is only logged, so the transactions
        // are still returned, just without a header.
        try {
            val statementDetails = fetchStatementDetails(statementId)
            val header = dates.takeIf { it.isNotEmpty() }?.let {
                StatementItems.buildStatementHeader(
                    resourcesHelper,
                    it[position],
                    statementDetails.first
                )
            }
            listItems.addAll(header ?: emptyList())
        } catch (e: Throwable) {
            logger.logError(e)
        }

        listItems.addAll(StatementItems.groupByDate(transactions))
        return listItems
    }

    private fun clearErrorMessage() {
        mutableErrorMessage.value = ""
    }

    private fun hideLoading() {
        mutableIsLoading.value = false
    }

    /**
     * Rebuilds engagement rows from scratch: old type 3 rows are dropped, then the next unused
     * offer goes after every third type 1 row until offers run out. For example, seven transaction
     * rows and two offers give offers after the third and sixth rows and none after the seventh.
     * Each inserted offer logs a viewed event, so calling this again on a grown list logs the
     * earlier offers again.
     */
    private fun insertEngagementItems(list: List<TransactionListItem>): List<TransactionListItem> {
        // Items of type 3 are engagement items built from offers
        val withoutEngagements = list.filterNot { it.type == 3 }
        val availableOffers = offers.value?.takeIf { it.isNotEmpty() } ?: return withoutEngagements

        val resultList = mutableListOf<TransactionListItem>()
        var engagementCounter = 0
        var transactionCounter = 0

        withoutEngagements.forEach { item ->
            resultList.add(item)
            if (item.type == 1) {
                transactionCounter++
                if (isEngagementSlot(transactionCounter) && engagementCounter < availableOffers.size) {
                    val offer = availableOffers[engagementCounter]
                    resultList.add(buildEngagementItem(offer))
                    trackEngagementViewed(offer, engagementCounter)
                    engagementCounter++
                }
            }
        }
        return resultList
    }

    /**
     * True for counts 3, 6, 9 and so on; the caller increments its counter before asking, so a
     * count of 0 never reaches here.
     */
    fun isEngagementSlot(transactionCount: Int) = transactionCount % 3 == 0

    private fun buildEngagementItem(offer: Offer) =
        TransactionListItem(TransactionsItems(null, null, offer), type = 3)

    /**
     * Also stops the load-more indicator. Before the first successful load the screen switches to
     * ErrorDialog; afterwards a Connection error gets the connection message and anything else the
     * generic one.
     */
    private fun handleError(e: Throwable) {
        logger.logError(e)
        mutableLoadingMore.value = false
        if (!isFirstLoad) {
            if (e is Connection) {
                showErrorMessage(Strings.connectionError)
            } else {
                showErrorMessage(Strings.genericError)
            }
        } else {
            mutableState.value = ViewState.ErrorDialog
        }
    }

    private fun showErrorMessage(resId: Int) {
        mutableErrorMessage.value = resourcesHelper.getString(resId)
    }

    private fun postFilterItems(items: List<FilterItem>) {
        mutableFilterItems.value = items
    }

    private fun showLoading() {
        mutableIsLoading.value = true
    }

    /**
     * Dates in the current calendar year show only the full month name; other years show an
     * abbreviated month followed by the four-digit year. The result is capitalized.
     */
    private fun formatStatementDate(info: StatementDateInfo): String {
        val year = DateFormatter.format(info.date, "yyyy")
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val format = if (year == currentYear) "MMMM" else "MMM yyyy"
        return DateFormatter.format(info.date, format).capitalize()
    }

    /**
     * position is added only when given, and url may be stored as null; source is always the
     * transactions screen name.
     */
    private fun createEngagementBundle(offer: Offer, position: Int? = null, url: String? = null): Bundle {
        val bundle = bundleOf(
            "url" to url,
            "title" to offer.title,
            "expiry_date" to offer.expires
        )

        if (position != null) {
            bundle.putInt("position", position)
        }

        bundle.putString(
            "source",
            AnalyticConstants.ScreenNames.TRANSACTIONS.str()
        )

        return bundle
    }

    /**
     * The value received as engagementItemsSize is the zero-based offer counter from
     * insertEngagementItems and is logged as position.
     */
    private fun trackEngagementViewed(offer: Offer, engagementItemsSize: Int) {
        val bundle = createEngagementBundle(offer, engagementItemsSize)
        analytics.logNamedEvent("transaction_engagement_viewed", bundle)
    }
    // endregion

    //region Pagination
    private fun loadOtherTransactions() {
        // Fallback for when there are no unstatemented transactions: shows the newest statement,
        // or EmptyTransactionsScreen if it has no rows. It does not turn loading on itself; it
        // hides the indicator left on by loadUnStatementedTransactions.
        viewModelScope.launch {
            try {
                val items = getTransactionsFromStatements(0)
                if (items.isNotEmpty()) {
                    // Page 0 is now on screen, so paging continues at 1 and a repeated request for
                    // page 0 is ignored.
                    mutablePageIndex.value = 1
                    lastRequestedIndex = 0
                    markFirstLoadDone()
                    clearErrorMessage()
                    mutableState.value = ViewState.Success(items)
                } else {
                    mutableState.value =
                        ViewState.EmptyTransactionsScreen(resourcesHelper.getString(Strings.noTransactions))
                }
                hideLoading()
            } catch (e: Throwable) {
                handleError(e)
                hideLoading()
            }
        }
    }

    /**
     * Appends statement pageToFetch to the current list. A request equal to the last one is
     * ignored, so repeated calls for one page fetch it once.
     */
    fun getStatementedTransactions(pageToFetch: Int) {
        if (pageToFetch == lastRequestedIndex) return
        lastRequestedIndex = pageToFetch

        viewModelScope.launch {
            try {
                mutableLoadingMore.value = true

                // Cached dates are reused once set, so later pages never refetch the date list.
                if (statementDates.isEmpty()) {
                    val result = fetchStatementDates()
                    statementDates = result.first.sortedWith(StatementDateDescComparator())
                }

                // A page at or past the number of statements only stops the load-more indicator.
                if (pageToFetch < statementDates.size) {
                    val newItems = getTransactionsFromStatements(pageToFetch)
                    if (newItems.isNotEmpty()) {
                        // When the state is not Success, for example ErrorDialog or
                        // EmptyTransactionsScreen, the new page becomes the whole list.
                        val currentItems =
                            (mutableState.value as? ViewState.Success)?.list ?: emptyList()
                        val combinedItems = currentItems + newItems
                        // Engagements are recalculated over the combined list, so offer placement
                        // counts every transaction row, not just the new page.
                        val listWithEngagements = insertEngagementItems(combinedItems)

                        clearErrorMessage()
                        mutablePageIndex.value = pageToFetch + 1
                        mutableState.value = ViewState.Success(listWithEngagements)
                        mutableLoadingMore.value = false
                    } else {
                        loadNextPage(pageToFetch)
                    }
                } else {
                    mutableLoadingMore.value = false
                }
            } catch (e: Throwable) {
                // Clearing the marker lets the same page be requested again; it is left alone if a
                // newer request has already replaced it.
                if (lastRequestedIndex == pageToFetch) lastRequestedIndex = null
                handleError(e)
                hideLoading()
            }
        }
    }
    // endregion

    // region Engagements
    fun loadEngagements() {
        // Without the e-offers permission no offers are loaded and lists get no engagement rows.
        if (userPermissions.isEOffersEnabled()) {
            viewModelScope.launch {
                try {
                    val result = getEngagementUseCase.getEngagement(Unit)
                    // A failed fetch or cast is only logged, and offers keep their previous value.
                    mutableOffers.value = (result as Engagements).offers
                } catch (e: Exception) {
                    logger.logError(e)
                }
            }
        }
    }

    /**
     * Reloads from the start: page index and request marker are reset, then unstatemented
     * transactions are shown with engagement rows. When that list is empty, loading stays on and
     * loadOtherTransactions takes over.
     */
    fun loadUnStatementedTransactions() {
        viewModelScope.launch {
            try {
                showLoading()
                mutablePageIndex.value = 0
                lastRequestedIndex = null

                val transactions = getUnStatementedTransactionsUseCase(Unit)
                val listItems = StatementItems.buildListItems(
                    resourcesHelper,
                    transactions,
                    false
                )
                val itemsWithEngagements = insertEngagementItems(listItems)

                if (itemsWithEngagements.isNotEmpty()) {
                    mutableState.value = ViewState.Success(itemsWithEngagements)
                    markFirstLoadDone()
                    clearErrorMessage()
                    hideLoading()
                } else {
                    loadOtherTransactions()
                }
            } catch (e: Throwable) {
                handleError(e)
                hideLoading()
            }
        }
    }

    fun clearSelectedItem() {
        mutableSelectedItem.value = null
    }

    fun clearFilterItems() {
        mutableFilterItems.value = emptyList()
    }

    fun showEmptyState() {
        mutableState.value = ViewState.Empty
    }
    // endregion

    // region Filters and Actions
    fun onFilterIconClicked() {
        // Builds the filter choices from the cached dates, fetching them if the cache is empty:
        // View all first, then one Month per statement, newest first.
        viewModelScope.launch {
            try {
                if (statementDates.isEmpty()) {
                    val result = fetchStatementDates()
                    statementDates = result.first.sortedWith(FilterMonthDateComparator())
                }
                val months = statementDates
                    .map { formatStatementDate(it) }
                    .mapIndexed { index, s -> FilterItem.Month(s, index + 1) }
                postFilterItems(listOf(FilterItem.ViewAll) + months)

            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * position indexes the posted filter list; if that list is unset the choice counts as View
     * all, and a position past its end throws.
     */
    fun onFilterItemSelected(position: Int) {
        val filterItem = mutableFilterItems.value?.get(position)
            ?: FilterItem.ViewAll

        // Emptied on every selection, including one that leaves the filter unchanged.
        clearFilterItems()
        // Data class equality means picking the same Month again, with the same text and index,
        // does nothing.
        val filterItemChanged = filterItem != mutableSelectedFilter.value
        if (filterItemChanged) {
            val isSheetSelected = filterItem !is FilterItem.ViewAll
            mutableIsFilterSelected.value = isSheetSelected
            mutableSelectedFilter.value = filterItem

            if (!isSheetSelected) {
                mutableState.value = ViewState.Init
            } else {
                // For filtered items, position is index + 1 (skipping ViewAll)
                val statementIndex = if (position > 0) position - 1 else 0
                loadTransactionsFromFilter(statementIndex)
            }
        }
    }

    /**
     * Reloads what is shown: the full paged view for View all, otherwise the filtered statement.
     */
    fun onRefresh() {
        if (mutableSelectedFilter.value is FilterItem.ViewAll) {
            loadUnStatementedTransactions()
        } else {
            loadTransactionsFromFilter(currentStatementIndex)
        }
    }

    /**
     * The transaction goes into the bundle under arg_statement_transaction_detail; bundleOf throws
     * IllegalArgumentException for a type a Bundle cannot hold.
     */
    fun onTransactionClicked(context: Context, data: StatementTransaction) {
        val bundle = bundleOf("arg_statement_transaction_detail" to data)

        analytics.trackButton(
            AnalyticConstants.ScreenNames.TRANSACTIONS,
            AnalyticConstants.ButtonNames.TRANSACTIONS_ITEM
        )

        Intent(context, TransactionsActivity::class.java)
            .apply { putExtras(bundle) }
            .also { context.startActivity(it) }
    }

    fun onEngagementClicked(context: Context, offer: Offer) {
        // The first action data entry with a non-empty action is the link; with none, nothing is
        // opened but the click is still tracked with a null url.
        val url = offer.actionData.firstOrNull { !it.action.isNullOrEmpty() }?.action

        url?.let { targetUrl ->
            navigator.openUrl(context, targetUrl)
        }

        analytics.trackButton(
            AnalyticConstants.ButtonNames.ENGAGEMENTS,
            createEngagementBundle(offer, url = url)
        )
    }

    /**
     * Ends the first-load phase, after which errors show as messages instead of ErrorDialog.
     */
    fun markFirstLoadDone() {
        isFirstLoad = false
    }

    fun selectItem(item: TransactionGroupData) {
        mutableSelectedItem.value = item
    }
    // endregion
}

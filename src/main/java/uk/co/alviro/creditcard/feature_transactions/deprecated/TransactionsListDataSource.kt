/*
 * Builds a paged transaction list in which the first page holds unstatemented transactions and
 * each later page holds one statement. loadInitial picks the starting content and the next key,
 * and loadAfter then loads later pages by key. getTransactionsForStatement does the statement work
 * for both: it orders the statements newest first, picks one by its 1-based key, and turns its
 * transactions into list items. Each path reports its progress to viewContract as a
 * TransactionsState.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import helpers.ResourcesHelper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import statement.StatementItems as TransactionListItemFactory
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionsListDataSource(
    private val viewContract: MutableLiveData<TransactionsState>,
    private val scope: CoroutineScope,
    private val isFirstPage: Boolean,
    private val initialPage: Int?,
    private val resourcesHelper: ResourcesHelper,
    private val getUnStatementedTransactionsUseCase: RefreshStatementsUseCase,
    private val getStatementDatesUseCase: StatementDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: StatementDateInfoUseCase,
    private val getStatementDetailsUseCase: GetStatementDetailsUseCase,
) : PageKeyedDataSource<Int, TransactionListItem>() {

    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, TransactionListItem>
    ) {
        // When isFirstPage is true, this returns an empty page with the same key, so no statement
        // items are added to this list.
        if (isFirstPage) {
            callback.onResult(emptyList(), params.key)
        } else {
            scope.launch {
                try {
                    val transactions = getTransactionsForStatement(params.key)
                    callback.onResult(transactions.first, transactions.second)
                } catch (e: java.lang.Exception) {
                    // On failure the callback is never called, and the error is only published to
                    // viewContract.
                    viewContract.setValue(TransactionsState.Error(e))
                }
            }
        }
    }

    /**
     * Earlier pages never hold items; the key just steps down by one.
     */
    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, TransactionListItem>
    ) {
        callback.onResult(
            emptyList(), params.key - 1
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TransactionListItem>
    ) {
        // postValue is used because LiveData allows it from any thread, while setValue needs the
        // main thread.
        viewContract.postValue(TransactionsState.Loading)

        scope.launch {
            try {
                val unBilledTransactions = getUnStatementedTransactionsUseCase(Unit)
                val nextPage: Int?
                val transactions = if (initialPage != null) {
                    nextPage = null
                    getTransactionsForStatement(initialPage).first
                } else if (isFirstPage || unBilledTransactions.isNotEmpty()) {
                    nextPage = 1
                    TransactionListItemFactory.buildListItems(resourcesHelper, unBilledTransactions, isFirstPage)
                } else {
                    val transactions = getTransactionsForStatement(1)
                    nextPage = transactions.second
                    transactions.first
                }

                // Signal state change on UI thread
                withContext(Dispatchers.Main) {
                    viewContract.setValue(if (transactions.isNotEmpty()) TransactionsState.HasTransactions else TransactionsState.NoTransactions)
                }

                // The null previous key means nothing is ever loaded before the initial page.
                callback.onResult(
                    transactions, null, nextPage
                )
            } catch (e: Exception) {
                viewContract.setValue(TransactionsState.Error(e))
            }
        }
    }

    private suspend fun getTransactionsForStatement(page: Int): Pair<List<TransactionListItem>, Int> {
        val transactionsList = getStatementDatesUseCase.getStatementDates(Unit).first.toMutableList()

        // Sorting by descending statementId makes key 1 the statement with the largest id.
        if (transactionsList.size > 1) transactionsList.sortWith(StatementIdComparator())

        // A key past the last statement gives an empty page and keeps the key. With 3 statements,
        // key 4 gives index 3, which is at least the size of 3.
        if (page - 1 >= transactionsList.size) {
            return Pair(emptyList(), page)
        }

        val statementInfo = transactionsList[page - 1]
        val statementDetails =
            getStatementDetailsUseCase.getStatementDetails(statementInfo.statementId)
        var transactions = getTransactionsForOccurrenceUseCase(statementInfo)

        transactions = transactions.sortedWith(StatementTransactionDateComparator())

        val out = mutableListOf<TransactionListItem>()
        // A statement header is added only when isFirstPage is false.
        if (!isFirstPage) {
            out.addAll(TransactionListItemFactory.buildStatementHeader(resourcesHelper, statementInfo, statementDetails.first))
        }
        out.addAll(TransactionListItemFactory.groupByDate(transactions))

        // Signal state change on UI thread
        withContext(Dispatchers.Main) {
            // HasTransactions is set even when the chosen statement has no transactions.
            viewContract.setValue(TransactionsState.HasTransactions)
        }

        return Pair(out, page + 1)
    }

    /**
     * The arguments are compared in reverse order, so the newest date sorts first.
     */
    private class StatementTransactionDateComparator : Comparator<StatementTransaction> {
        override fun compare(
            a: StatementTransaction, b: StatementTransaction
        ) = compareValues(b.date, a.date)
    }

    /**
     * The arguments are compared in reverse order, giving descending statementId.
     */
    private class StatementIdComparator : Comparator<StatementDateInfo> {
        override fun compare(
            a: StatementDateInfo, b: StatementDateInfo
        ) = compareValues(b.statementId, a.statementId)
    }
}

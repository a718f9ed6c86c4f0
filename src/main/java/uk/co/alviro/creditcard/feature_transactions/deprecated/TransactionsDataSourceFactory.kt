/*
 * Builds TransactionsListDataSource instances for the paging library, handing each one the shared
 * state LiveData, the coroutine scope, the statement flags and the use cases it loads with. Each
 * create() call makes a fresh source and posts it to sourceLiveData. invalidate() invalidates the
 * source last delivered there, after which paging calls create() again.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import helpers.ResourcesHelper
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import kotlinx.coroutines.CoroutineScope
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions

class TransactionsDataSourceFactory(
    private val viewContract: MutableLiveData<TransactionsState>,
    private val scope: CoroutineScope,
    private val isCurrentStatement: Boolean,
    private val resourcesHelper: ResourcesHelper,
    private val getUnstatementedTransactionsUseCase: RefreshStatementsUseCase,
    private val getStatementDatesUseCase: StatementDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: StatementDateInfoUseCase,
    private val getStatementDetailsUseCase: GetStatementDetailsUseCase
) : DataSource.Factory<Int, ListItemTransactions>() {

    private val sourceLiveData = MutableLiveData<TransactionsListDataSource>()
    private var transactionsListDataSource: TransactionsListDataSource? = null
    private var statementId: Int? = null

    override fun create(): DataSource<Int, ListItemTransactions> {

        transactionsListDataSource = TransactionsListDataSource(
            viewContract,
            scope,
            isCurrentStatement,
            statementId,
            resourcesHelper,
            getUnstatementedTransactionsUseCase,
            getStatementDatesUseCase,
            getTransactionsForOccurrenceUseCase,
            getStatementDetailsUseCase
        )
        // postValue delivers later on the main thread. Until then, invalidate() sees the previous
        // source, or null on the first call, and null makes it do nothing.
        sourceLiveData.postValue(transactionsListDataSource)
        return transactionsListDataSource as TransactionsListDataSource
    }

    fun invalidate() {
        sourceLiveData.value?.invalidate()
    }
}

/*
 * Loads the unstatemented transactions and the account summary, then splits the pending ones into
 * charges and payments and adds both to the current balance. Each result is published two ways: as
 * fields and a state on uiModel, and as a new BalanceBreakdownState in the state LiveData. Both go
 * to loading at the start and to loaded, no-connection or error at the end. The work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package uk.co.alviro.creditcard.accountsummary.balance_breakdown

import accounts.model.AccountSummary
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.statement.usecase.RefreshStatementsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.accountsummary.model.BalanceBreakdownUIModel
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase

/**
 * ViewModel to handle calculations related to balance breakdown.
 *
 * @property getUnStatementedTransactionsUseCase: UseCase to retrieve un-statemented transactions.
 * @property getAccountDetailsUseCase: Use case to retrieve account details.
 * */
class BalanceBreakdownViewModel @Inject constructor(
    private val getUnStatementedTransactionsUseCase: RefreshStatementsUseCase,
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
) : BaseViewModel() {

    // MARK: View State
    val uiModel = BalanceBreakdownUIModel()

    /**
     * Seeded with defaults, so the !! on every later read of the value cannot fail.
     */
    private val _state: MutableLiveData<BalanceBreakdownState> = MutableLiveData(
        BalanceBreakdownState()
    )
    val state: LiveData<BalanceBreakdownState> = _state

    /**
     * Load account details and pending transactions
     * */
    fun loadBalanceAndPendingTransactions() {
        // viewModelScope runs on the main dispatcher, so assigning _state.value directly is
        // allowed here.
        viewModelScope.launch {
            try {
                // Update UI to indicate loading start.
                uiModel.setState(BalanceBreakdownUIModel.State.LOADING)
                // Clears any earlier error so that a retry shows loading. isEverythingLoaded is
                // left as it was, so it stays true during a reload.
                _state.value = _state.value!!.copy(
                    isLoading = true,
                    error = null
                )

                // Fetch;
                // - Un-statemented transactions
                // - Account summary
                val pendingTransactions: List<StatementTransaction> =
                    getUnStatementedTransactionsUseCase(Unit)
                // Runs only after the transaction fetch returns. If either fetch throws, control
                // jumps to the catch and no totals are applied.
                val account: AccountSummary = getAccountDetailsUseCase.refreshAccounts(false)

                // Get cumulative amounts for entire pending transactions
                var pendingTransactionsTotalValue = 0.0
                var pendingPaymentsTotalValue = 0.0
                // Only PENDING transactions count: positive amounts add to charges, negative ones
                // to payments, and zero is ignored. For example, pending amounts 20.0, -50.0 and
                // 5.0 give 25.0 and -50.0.
                pendingTransactions.forEach {
                    val isPendingTransaction = it.category == TransactionCategory.PENDING
                    if (isPendingTransaction && it.amount > .0) {
                        pendingTransactionsTotalValue += it.amount
                    }
                    if (isPendingTransaction && it.amount < .0) {
                        pendingPaymentsTotalValue += it.amount
                    }
                }

                // Calculate total balance based on fetched information
                val totalBalanceValue = account.currentBalance + pendingPaymentsTotalValue + pendingTransactionsTotalValue

                // Update UI elements
                uiModel.currentBalance = formatCurrency(account.currentBalance)
                uiModel.totalBalance = formatCurrency(totalBalanceValue)
                uiModel.pendingPayments = formatCurrency(pendingPaymentsTotalValue)
                uiModel.pendingTransactions = formatCurrency(pendingTransactionsTotalValue)
                // Set only after all four strings are assigned.
                uiModel.setState(BalanceBreakdownUIModel.State.LOADED)

                // Update ViewModel State
                val currentState = _state.value!!
                val formattedCurrentBalance = formatCurrency(account.currentBalance)
                val formattedTotalBalance = formatCurrency(totalBalanceValue)
                val formattedPendingPayments = formatCurrency(pendingPaymentsTotalValue)
                _state.value = currentState.copy(
                    isLoading = false,
                    isEverythingLoaded = true,
                    pendingTransactions = formatCurrency(pendingTransactionsTotalValue),
                    currentBalance = formattedCurrentBalance,
                    pendingPayments = formattedPendingPayments,
                    error = null,
                    totalBalance = formattedTotalBalance
                )
            } catch (exception: Exception) {
                // Only the Connection type maps to NO_CONNECTION. Any other exception, including
                // one from formatting, becomes GENERAL_ERROR.
                if (exception is Connection) {
                    // On failure only the flags and the error change. The amount strings keep the
                    // values from the last successful load.
                    _state.value = _state.value!!.copy(
                        isLoading = false,
                        isEverythingLoaded = false,
                        error = BalanceBreakdownState.ErrorType.NO_CONNECTION
                    )
                    uiModel.setState(BalanceBreakdownUIModel.State.NO_CONNECTION)
                }
                else {
                    uiModel.setState(BalanceBreakdownUIModel.State.ERROR)
                    _state.value = _state.value!!.copy(
                        isLoading = false,
                        isEverythingLoaded = false,
                        error = BalanceBreakdownState.ErrorType.GENERAL_ERROR
                    )
                }
            }
        }
    }
}

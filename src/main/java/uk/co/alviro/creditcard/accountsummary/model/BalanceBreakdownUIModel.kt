/*
 * Holds the balance breakdown amounts as bindable strings and turns a load state into error
 * visibility and message text. setState sets showError, and for failures errorTextId, through the
 * delegates, then records the state. It never touches the amounts.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import binding.BindableProperty
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.core.utils.formatCurrency

data class BalanceBreakdownUIModel(
    private var _state: State = State.LOADING,
    private val _pendingTransactions: String = 0.0.formatCurrency(),
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _pendingPayments: String = 0.0.formatCurrency(),
    private val _showError: Boolean = false,
    private val _errorTextId: Int = StringIds.errorGeneric,
    private val _totalBalance: String = 0.0.formatCurrency()
) : BaseObservable() {
  var currentBalance: String by BindableProperty(BR.currentBalance, _currentBalance)
  var totalBalance: String by BindableProperty(BR.totalBalance, _totalBalance)
  var pendingTransactions: String by BindableProperty(BR.pendingTransactions, _pendingTransactions)
  var pendingPayments: String by BindableProperty(BR.pendingPayments, _pendingPayments)
  var showError: Boolean by BindableProperty(BR.showError, _showError)
  var errorTextId: Int by BindableProperty(BR.errorTextId, _errorTextId)

  enum class State {
    LOADING, LOADED, NO_CONNECTION, ERROR
  }

  fun setState(state: State) {
    // NO_CONNECTION and ERROR both show the error but choose different text. For example, ERROR
    // after NO_CONNECTION switches errorTextId from errorNoConnection back to errorGeneric.
    when (state) {
      State.NO_CONNECTION -> {
        showError = true
        errorTextId = StringIds.errorNoConnection
      }

      State.ERROR -> {
        showError = true
        errorTextId = StringIds.errorGeneric
      }

      else -> showError = false
    }
    _state = state
  }
}

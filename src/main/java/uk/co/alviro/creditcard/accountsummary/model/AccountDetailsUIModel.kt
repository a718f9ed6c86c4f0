/*
 * Holds the account summary figures as bindable properties, alongside a separate load state. Each
 * constructor value seeds one delegated property at construction. Later reads and writes go
 * through the delegates, while setState and the is-queries touch only _state.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import binding.BindableProperty
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.core.utils.formatCurrency

data class AccountDetailsUIModel(
    private var _state: State = State.LOADING,
    private val _availableToSpend: String = 0.0.formatCurrency(),
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _creditLimit: String = 0.0.formatCurrency(),
    private val _hideMarketingImage: Boolean = false,
    private val _balancePercentage: Int = 0,
    private var _hasNoBalanceDue: Boolean = false
) : BaseObservable() {
  /**
   * The constructor value is read once here, so assigning availableToSpend later leaves
   * _availableToSpend, and with it data-class equals and copy, unchanged.
   */
  var availableToSpend: String by BindableProperty(BR.availableToSpend, _availableToSpend)
  var currentBalance: String by BindableProperty(BR.currentBalance, _currentBalance)
  var creditLimit: String by BindableProperty(BR.creditLimit, _creditLimit)
  var balancePercentage: Int by BindableProperty(BR.balancePercentage, _balancePercentage)
  var hideMarketingImage: Boolean by BindableProperty(BR.hideMarketingImage, _hideMarketingImage)
  var hasNoBalanceDue: Boolean by BindableProperty(BR.hasNoBalanceDue, _hasNoBalanceDue)

  enum class State {
    LOADING,
    LOADED,
    REFRESHING,
    ERROR
  }

  /**
   * This only replaces _state; unlike the other models, it assigns no bindable property.
   */
  fun setState(state: State) {
    _state = state
  }

  fun isError(): Boolean = _state == State.ERROR

  fun isLoaded(): Boolean = _state == State.LOADED

  fun isLoading(): Boolean = _state == State.LOADING

  fun isRefreshing(): Boolean = _state == State.REFRESHING

  /** Still loading or refreshing: no outcome yet. */
  fun isPending(): Boolean = isLoading() || isRefreshing()

}

/*
 * Holds the display values for a payment breakdown screen as observable properties for Android
 * data binding. Each property is a BindableDelegate keyed on its generated BR id and seeded from
 * the matching constructor argument, so a bound view reads these strings and flags directly.
 * Callers assign the amounts, dates and payment flags one by one, while setState updates the three
 * page-status flags together.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BindableDelegate
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * Amount fields default to a formatted zero, whereas dueDate, lastPaymentReceivedInfo and
 * mostRecentStatementBalance default to empty strings.
 */
class PayBreakdownUIModel(
    private var _state: State = State.LOADING,
    private val _paymentRequested: String = 0.0.formatCurrency(),
    private val _contractualMinPayment: String = 0.0.formatCurrency(),
    private val _recommendedExtraPayment: String = 0.0.formatCurrency(),
    private val _dueDate: String = "",
    private val _lastPaymentReceivedInfo: String = "",
    private val _isDDSetUP: Boolean = false,
    private val _isPageLoaded: Boolean = false,
    private val _isPageLoading: Boolean = false,
    private val _isPageLoadingHasError: Boolean = false,
    private val _hasLastPayment: Boolean = false,
    private val _mostRecentStatementBalance: String = "",
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _isInstalmentsVisible: Boolean = false
) : BaseObservable() {

    @get:Bindable
    var paymentRequested: String by BindableDelegate(BR.paymentRequested, _paymentRequested)

    @get:Bindable
    var contractualMinPayment: String by BindableDelegate(BR.contractualMinPayment, _contractualMinPayment)

    @get:Bindable
    var recommendedExtraPayment: String by BindableDelegate(BR.recommendedExtraPayment, _recommendedExtraPayment)

    @get:Bindable
    var dueDate: String by BindableDelegate(BR.dueDate, _dueDate)

    @get:Bindable
    var lastPaymentReceivedInfo: String by BindableDelegate(BR.lastPaymentReceivedInfo, _lastPaymentReceivedInfo)

    /**
     * Boolean properties named with an is prefix are registered under BR ids without it, so
     * isDDSetUP maps to BR.dDSetUP and isPageLoaded maps to BR.pageLoaded.
     */
    @get:Bindable
    var isDDSetUP: Boolean by BindableDelegate(BR.dDSetUP, _isDDSetUP)

    @get:Bindable
    var isPageLoaded: Boolean by BindableDelegate(BR.pageLoaded, _isPageLoaded)

    @get:Bindable
    var isPageLoading: Boolean by BindableDelegate(BR.pageLoading, _isPageLoading)

    @get:Bindable
    var isPageLoadingHasError: Boolean by BindableDelegate(BR.pageLoadingHasError, _isPageLoadingHasError)

    @get:Bindable
    var hasLastPayment: Boolean by BindableDelegate(BR.hasLastPayment, _hasLastPayment)

    @get:Bindable
    var isInstalmentsVisible: Boolean by BindableDelegate(BR.instalmentsVisible, _isInstalmentsVisible)

    @get:Bindable
    var mostRecentStatementBalance: String by BindableDelegate(BR.mostRecentStatementBalance, _mostRecentStatementBalance)

    @get:Bindable
    var currentBalance: String by BindableDelegate(BR.currentBalance, _currentBalance)

    // Derives the page visibility flags from the new state
    fun setState(state: State) {
        isPageLoaded = state == State.LOADED
        isPageLoading = state == State.LOADING
        // For example, ERROR gives isPageLoaded false, isPageLoading false and this flag true;
        // LOADING gives isPageLoading true and this flag true; LOADED gives isPageLoaded true and
        // clears the other two.
        isPageLoadingHasError = state == State.LOADING || state == State.ERROR
        _state = state
    }

    enum class State {
        LOADING, LOADED, ERROR
    }
}

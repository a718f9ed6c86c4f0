/*
 * Tracks the state of a pull-to-refresh and exposes it to data binding as a spinner flag, plus an
 * error banner flag, text id and colour. setState maps each State to those bindable values and
 * records it, and isRefreshing, isError and isNoConnection read the recorded state back. Because
 * this is a data class, equality covers only the constructor values, including the current state.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BindableDelegate
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.StringIds

data class PullRefreshUIModel(
    private var _state: State = State.REFRESHED,
    private val _showError: Boolean = false,
    private val _errorTextId: Int = StringIds.errorGeneric,
    private val _errorTextColor: Int = ColorIds.defaultErrorColor
    ) : BaseObservable() {

    @get:Bindable
    var refreshing: Boolean by BindableDelegate(BR.refreshing, _state == State.REFRESHING)

    @get:Bindable
    var showError: Boolean by BindableDelegate(BR.showError, _showError)

    @get:Bindable
    var errorTextId: Int by BindableDelegate(BR.errorTextId, _errorTextId)

    @get:Bindable
    var errorTextColor: Int by BindableDelegate(BR.errorTextColor, _errorTextColor)

    val isNoConnection: Boolean get() = _state == State.NO_CONNECTION

    fun isRefreshing(): Boolean = _state == State.REFRESHING

    /** Whether the last refresh ended in an error of any kind, the lost connection included. */
    fun isError(): Boolean = _state == State.ERROR || _state == State.API_ERROR || _state == State.NO_CONNECTION

    fun setState(state: State) {
        // REFRESHING, REFRESHED and LOADED only hide the banner and leave the last error text and
        // colour in place until the next error branch overwrites them.
        when (state) {
            State.NO_CONNECTION -> {
                refreshing = false
                showError = true
                errorTextColor = ColorIds.noConnectionColor
                errorTextId = StringIds.errorNoConnection
            }
            State.ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = ColorIds.errorColor
                errorTextId = StringIds.errorGeneric
            }
            State.API_ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = ColorIds.errorColor
                errorTextId = StringIds.apiError
            }
            State.REFRESHING -> {
                refreshing = true
                showError = false
            }
            // REFRESHED and LOADED produce the same bindable values and differ only in the state
            // they record.
            State.REFRESHED -> {
                refreshing = false
                showError = false
            }
            State.LOADED -> {
                refreshing = false
                showError = false
            }
        }
        _state = state
    }

    enum class State {
        REFRESHED, REFRESHING, NO_CONNECTION, ERROR, API_ERROR, LOADED
    }
}

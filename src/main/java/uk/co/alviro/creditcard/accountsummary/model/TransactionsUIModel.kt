/*
 * Models the transactions section for data binding as a loading flag, a show-more link, an
 * empty-state message and a flag that hides the list. setState sets a subset of these for each
 * State and then records the state, which the is* getters and isPending read back. Flags that a
 * branch does not touch keep their earlier values, so what the view shows depends on the order of
 * earlier calls.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BindableDelegate
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.accountsummary.StringIds

data class TransactionsUIModel(
    private var _state: State = State.LOADING,
    private val _showMoreLink: Boolean = false,
    private val _hideTransactions: Boolean = false,
    private val _showEmptyText: Boolean = false,
    private val _emptyTextId: Int = StringIds.emptyText
    ) : BaseObservable() {

    @get:Bindable
    var loading: Boolean by BindableDelegate(BR.loading, isLoading)

    @get:Bindable
    var showMoreLink: Boolean by BindableDelegate(BR.showMoreLink, _showMoreLink)

    @get:Bindable
    var showEmptyText: Boolean by BindableDelegate(BR.showEmptyText, _showEmptyText)

    @get:Bindable
    var emptyTextId: Int by BindableDelegate(BR.emptyTextId, _emptyTextId)

    @get:Bindable
    var hideTransactions: Boolean by BindableDelegate(BR.hideTransactions, _hideTransactions)

    val isEmptyState: Boolean get() = _state == State.NO_TRANSACTIONS || _state == State.NO_ACTIVE_CARD
    val isRefreshing: Boolean get() = _state == State.REFRESHING
    val isLoading: Boolean get() = _state == State.LOADING
    val isLoaded: Boolean get() = _state == State.LOADED
    val isError: Boolean get() = _state == State.ERROR

    /** Still loading or refreshing: no outcome yet. */
    fun isPending(): Boolean = isLoading || isRefreshing

    fun setState(state: State) {
        when (state) {
            State.LOADING -> {
                loading = true
                showMoreLink = false
                showEmptyText = false
            }
            State.LOADED -> {
                loading = false
                showMoreLink = true
                showEmptyText = false
                hideTransactions = false
            }
            State.NO_TRANSACTIONS -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = StringIds.noTransactions
            }
            State.NO_ACTIVE_CARD -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = StringIds.noActiveCard
            }
            State.ERROR -> {
                loading = false
                showMoreLink = false
                // showEmptyText and emptyTextId are not reset here, so an empty-state message
                // shown earlier stays visible.
                hideTransactions = true
            }
            else -> {
                loading = false
            }
        }
        _state = state
    }

    enum class State {
        LOADING, LOADED, REFRESHING, NO_TRANSACTIONS, NO_ACTIVE_CARD, ERROR
    }
}

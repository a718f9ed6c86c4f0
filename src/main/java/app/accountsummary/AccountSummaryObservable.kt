/*
 * Holds the three cashback figures for an account summary as formatted strings for data binding.
 * Each property delegates to BindableProperty with its BR id, and each argument defaults to zero
 * formatted as currency.
 */
package app.accountsummary

import androidx.databinding.BaseObservable
import binding.BindableProperty
import uk.co.alviro.creditcard.accountsummary.BR
import uk.co.alviro.creditcard.core.utils.formatCurrency

internal class AccountSummaryObservable(
    _earnedSinceLastStatement: String = 0.0.formatCurrency(),
    _carriedOver: String = 0.0.formatCurrency(),
    _totalCashback: String = 0.0.formatCurrency(),
) : BaseObservable() {

    /**
     * These keep the constructor values as passed, even after the bindable properties are
     * reassigned.
     */
    private val initialEarnedSinceLastStatement = _earnedSinceLastStatement
    private val initialCarriedOver              = _carriedOver
    private val initialTotalCashback            = _totalCashback

    // Bindable properties, each tied to its data binding id
    var earnedSinceLastStatement    by BindableProperty(BR.earnedSinceLastStatement, _earnedSinceLastStatement)
    var carriedOver                 by BindableProperty(BR.carriedOver, _carriedOver)
    var totalCashback               by BindableProperty(BR.totalCashback, _totalCashback)
}

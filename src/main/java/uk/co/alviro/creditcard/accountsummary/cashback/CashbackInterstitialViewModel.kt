/*
 * Loads account data for the cashback screen and exposes three amounts as formatted currency
 * strings. getCashbackData first sets loading, then refreshes accounts in viewModelScope. On
 * success it writes the amounts to both state and cashbackAmounts. On any exception it logs the
 * error and sets the error flags.
 */
package uk.co.alviro.creditcard.accountsummary.cashback

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.accountsummary.AccountSummaryObservable
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase

class CashbackInterstitialViewModel(
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
    private val logger: Logger2,
    private val navigator: AppNavigator,
    private val remoteConfig: RemoteConfig
) : BaseViewModel() {
    /**
     * Seeded with a default CashbackState so the non-null reads in getCashbackData always have a
     * value to copy.
     */
    private val mutableState = MutableLiveData(CashbackState())
    val state: LiveData<CashbackState> = mutableState

    internal val cashbackAmounts = AccountSummaryObservable()

    fun getCashbackData() {
        // Published synchronously before the coroutine starts, so the UI can show progress at
        // once.
        mutableState.value = mutableState.value!!.copy(loading = true)
        viewModelScope.launch {
            try {
                // Any exception thrown here skips all the assignments below and lands in the
                // catch.
                val accountSummaryUi = getAccountDetailsUseCase.refreshAccounts(true)
                cashbackAmounts.earnedSinceLastStatement =
                    formatCurrency(accountSummaryUi.earnedSinceLastStatement)
                cashbackAmounts.carriedOver =
                    formatCurrency(accountSummaryUi.carriedOver)
                cashbackAmounts.totalCashback =
                    formatCurrency(accountSummaryUi.totalCashback)

                // copy keeps unlisted fields, and each amount is formatted again from the same
                // source value.
                mutableState.value = mutableState.value!!.copy(
                    loading = false,
                    isEverythingLoaded = true,
                    showError = false,
                    earnedSinceLastStatement =
                    formatCurrency(accountSummaryUi.earnedSinceLastStatement),
                    carriedOver =
                    formatCurrency(accountSummaryUi.carriedOver),
                    totalCashback =
                    formatCurrency(accountSummaryUi.totalCashback)
                )
            } catch (e: Exception) {
                logger.logException(e)
                // Only the flags change here, so amounts from an earlier successful load stay in
                // state and in cashbackAmounts.
                mutableState.value = mutableState.value!!.copy(
                    loading = false,
                    isEverythingLoaded = false,
                    showError = true
                )
            }
        }
    }

    fun openFaq(context: Context) {
        navigator.openUrl(context, remoteConfig.buildUrl("faqs"))
    }
}

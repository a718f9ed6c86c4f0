/*
 * Loads a credit card account's payment breakdown and publishes it in three places: a mutable
 * PayBreakdownUIModel, a LiveData of its State enum, and a LiveData of an immutable
 * PayBreakdownState that is replaced by copy on every change. getAccountSummary marks all three as
 * loading and reads instalment visibility. It then fetches the account and latest statement
 * balance, formats the figures and ends in either LOADED or ERROR. checkIfDirectDebitIsSetUp runs
 * on its own and only touches the direct debit flag. The two navigation methods record an
 * analytics event before handing off to AppNavigator.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.RemoteConfig
import analytics.Analytics
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.model.PayBreakdownUIModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase

class PayBreakdownInterstitialViewModel(
    private val getWelcomePortalWidgetsProgressUseCase: FetchWelcomeUseCase,
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
    private val getMostRecentStatementUseCase: GetMostRecentStatementBalanceUseCase,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase,
    private val navigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Public and mutable, so screens can read its fields directly; it is written field by field
     * alongside the LiveData updates rather than replaced.
     */
    val payBreakdownUiModel = PayBreakdownUIModel()

    private val mutableState = MutableLiveData<PayBreakdownUIModel.State>()
    val state: LiveData<PayBreakdownUIModel.State> = mutableState

    /**
     * Seeded with a non-null value and never set to null, which the `!!` copies below depend on.
     * The custom payment text flag is read from remote config once, at construction.
     */
    private val mutableUiState = MutableLiveData(
        PayBreakdownState(
            isCustomPaymentRequestedTextEnabled = remoteConfig.isInstalmentPlans()
        )
    )
    val uiState: LiveData<PayBreakdownState> = mutableUiState

    // Walks the ContextWrapper chain to find the hosting activity, if any.
    private fun android.content.Context.findAppCompatActivity(): androidx.appcompat.app.AppCompatActivity? {
        var current = this
        // The AppCompatActivity check comes before unwrapping because an activity is itself a
        // ContextWrapper. A chain ending in a plain Context yields null.
        while (current is android.content.ContextWrapper) {
            if (current is androidx.appcompat.app.AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }

    fun checkIfDirectDebitIsSetUp() {
        viewModelScope.launch {
            try {
                // Any failure is swallowed, so isDDSetUp keeps whatever value it already had.
                val welcomeProgressState = getWelcomePortalWidgetsProgressUseCase.fetchWelcome(Unit)
                payBreakdownUiModel.isDDSetUP = welcomeProgressState.isDirectDebit
                // uiState and mutableUiState are the same object, so reading through either gives
                // the latest copy.
                mutableUiState.value = uiState.value!!.copy(isDDSetUp = welcomeProgressState.isDirectDebit)
            } catch (e: Exception) {
                // nothing to do here
            }
        }
    }

    fun getAccountSummary(context: android.content.Context) {
        viewModelScope.launch {
            // The enum LiveData, the model and uiState are all moved to loading together, so
            // observers of any of them see the same phase.
            mutableState.value = PayBreakdownUIModel.State.LOADING
            payBreakdownUiModel.setState(PayBreakdownUIModel.State.LOADING)
            mutableUiState.value = mutableUiState.value!!.copy(loading = true)

            val instalmentsVisible = canShowInstalmentsUseCase.execute(Unit)
            payBreakdownUiModel.isInstalmentsVisible = instalmentsVisible
            mutableUiState.value = mutableUiState.value!!.copy(isInstalmentsVisible = instalmentsVisible)

            try {
                // Both fetches finish before any field is written, so an exception from either
                // goes straight to the error branch with no partial update.
                val accountSummary = getAccountDetailsUseCase.refreshAccounts(true)
                val mostRecentStmtBalance = getMostRecentStatementUseCase.execute(Unit)

                payBreakdownUiModel.paymentRequested = accountSummary.paymentRequested.formatCurrency()

                // A missing due date becomes an empty string rather than null.
                val formattedDueDate = accountSummary.paymentDueDate?.let {
                    DateFormatter.format(it, "dd MMMM yyyy")
                }.orEmpty()
                payBreakdownUiModel.dueDate = formattedDueDate

                payBreakdownUiModel.contractualMinPayment = accountSummary.nextMinimumPayment.formatCurrency()
                payBreakdownUiModel.recommendedExtraPayment = accountSummary.recommendedExtraPayment.formatCurrency()
                // The flag is based on lastPaymentReceivedFormatted, while the text built below
                // uses lastPaymentFormatted.
                payBreakdownUiModel.hasLastPayment = accountSummary.lastPaymentReceivedFormatted.isNotEmpty()

                val formattedLastPaymentDate = accountSummary.lastPaymentReceivedDate?.let {
                    DateFormatter.format(it, "dd MMMM yyyy")
                }
                val lastPaymentReceivedInfo = context.getString(
                    StringIds.lastPaymentReceivedFormat,
                    accountSummary.lastPaymentFormatted,
                    formattedLastPaymentDate
                )
                payBreakdownUiModel.lastPaymentReceivedInfo = lastPaymentReceivedInfo

                // A null statement balance is stored here as an empty string, whereas uiState
                // below shows 0.0 formatted as currency.
                val mostRecentStatementBalance = mostRecentStmtBalance?.formatCurrency() ?: ""
                payBreakdownUiModel.mostRecentStatementBalance = mostRecentStatementBalance
                payBreakdownUiModel.currentBalance = accountSummary.currentBalance.formatCurrency()

                mutableState.value = PayBreakdownUIModel.State.LOADED
                payBreakdownUiModel.setState(PayBreakdownUIModel.State.LOADED)

                // Without an instalment balance, instalment-enabled configs show the minimum payment instead
                val amountToPay = if (remoteConfig.isInstalmentPlans() && !accountSummary.hasInstalmentBalance) {
                    accountSummary.nextMinimumPayment
                } else {
                    accountSummary.paymentRequested
                }

                // A single copy lets observers receive one emission carrying every loaded field
                // and the cleared loading flag.
                mutableUiState.value = mutableUiState.value!!.copy(
                    loading = false,
                    isEverythingLoaded = true,
                    showError = false,
                    paymentRequested = amountToPay.formatCurrency(),
                    contractualMinPayment = accountSummary.nextMinimumPayment.formatCurrency(),
                    recommendedExtraPayment = accountSummary.recommendedExtraPayment.formatCurrency(),
                    dueDate = formattedDueDate,
                    lastPaymentReceivedInfo = lastPaymentReceivedInfo,
                    hasLastPayment = accountSummary.lastPaymentReceivedFormatted.isNotEmpty(),
                    mostRecentStatementBalance = mostRecentStmtBalance?.formatCurrency() ?: 0.0.formatCurrency(),
                    currentBalance = accountSummary.currentBalance.formatCurrency(),
                    hasInstalmentPlan = accountSummary.hasInstalmentBalance
                )
            } catch (e: Exception) {
                // Only the status flags change on error; values from an earlier successful load
                // stay in both the model and uiState.
                mutableState.value = PayBreakdownUIModel.State.ERROR
                payBreakdownUiModel.setState(PayBreakdownUIModel.State.ERROR)
                mutableUiState.value = mutableUiState.value!!.copy(
                    showError = true,
                    loading = false,
                    isEverythingLoaded = false
                )
            }
        }
    }

    fun navigateToPay(context: android.content.Context) {
        analytics.trackEvent("AS_PB", "CurrentBalanceInfo")
        // The activity argument is null when the context is not inside an AppCompatActivity.
        navigator.navigateTo(context, AppNavigator.Destination.TAB_PAY, activity = context.findAppCompatActivity())
    }

    fun navigateToDirectDebitSetup(context: android.content.Context) {
        analytics.trackEvent("AS_PB", "SetupDD")
        // The URL comes from remote config using the "direct_debit" key, so the link can change
        // without touching this code.
        navigator.openUrl(context, remoteConfig.buildUrl("direct_debit"))
    }
}

/*
 * Drives a screen where the user approves or declines a pending card transaction. showTransaction
 * must run first: it records the transaction id and fills the UI state that the screen observes.
 * onEvent then routes user actions, where approval calls the verification use case in a coroutine
 * and updates the progress and error flags. Decline, dismiss and back only log analytics, clear
 * the error flag or navigate home.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decision

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import kotlinx.coroutines.launch
import approval.ApprovalRequest
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.navigation.AppNavigator
import usecases.VerifyPendingAuthorisationTransactionUseCase

class DecisionViewModel(
    private val verifyPendingAuthorisationTransactionUseCase: VerifyPendingAuthorisationTransactionUseCase,
    private val navigator: AppNavigator,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Each update replaces the whole value with a copy, so Compose observers see a new state and
     * recompose.
     */
    private val mutableUiState = mutableStateOf(DecisionUiState())
    val uiState: State<DecisionUiState> = mutableUiState

    /**
     * Set only by showTransaction. If approval runs before it, reading the id throws inside the
     * try below, which sets errorOnValidate.
     */
    private lateinit var transactionId: String

    /**
     * ctaLoading is set before the call and cleared in finally, whatever the outcome. onSuccess
     * runs only if execute returns normally. Any exception sets errorOnValidate instead.
     */
    private fun approveTransaction(onSuccess: () -> Unit) {
        analytics.logButtonClick(AnalyticConstants.ScreenNames.DECISION, AnalyticConstants.ButtonNames.APPROVE)
        viewModelScope.launch {
            try {
                mutableUiState.value = mutableUiState.value.copy(ctaLoading = true)
                verifyPendingAuthorisationTransactionUseCase.execute(ApprovalRequest(transactionId, ApprovalStatus.APPROVED))
                onSuccess()
            } catch (e: Exception) {
                mutableUiState.value = mutableUiState.value.copy(errorOnValidate = true)
            } finally {
                mutableUiState.value = mutableUiState.value.copy(ctaLoading = false)
            }
        }
    }

    private fun navigateHome(context: Context) {
        navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun trackDecline() {
        analytics.logButtonClick(AnalyticConstants.ScreenNames.DECISION, AnalyticConstants.ButtonNames.DECLINE)
    }

    fun showTransaction(transaction: PSD2TransactionPendingUIModel) {
        analytics.logScreenViewForScreen(AnalyticConstants.ScreenNames.DECISION)
        transactionId = transaction.id
        // The !! here and on cardTextColor throw NullPointerException if the card art lacks an
        // image or a text colour.
        val cardImageId = transaction.cardArtUIModel.cardImage!!

        // For example, last digits 1234 give "•••• 1234".
        val cardText = "•••• ${transaction.cardLastDigits}"
        val cardTextColor = transaction.cardArtUIModel.cardTextColor!!
        val merchantName = transaction.merchantName
        val transactionAmount = AmountFormatter.format(transaction.transactionValueAsInteger, transaction.transactionCurrency)
        val transactionDate = DateFormatter.format(transaction.transactionDate, "h:mma dd/MM/yy")

        // This builds from defaults rather than copying, so ctaLoading and errorOnValidate go back
        // to false.
        mutableUiState.value = DecisionUiState(
            isLoading = false,
            cardImageId = cardImageId,
            cardText = cardText,
            cardTextColor = cardTextColor,
            merchantName = merchantName,
            transactionAmount = transactionAmount,
            transactionDate = transactionDate
        )
    }

    fun onEvent(event: DecisionEvent) {
        when (event) {
            is DecisionEvent.Approve -> approveTransaction(event.onSuccess)
            is DecisionEvent.Decline -> trackDecline()
            is DecisionEvent.DismissDialog -> mutableUiState.value =
                mutableUiState.value.copy(errorOnValidate = false)
            is DecisionEvent.BackNavigation -> navigateHome(event.context)
        }
    }
}

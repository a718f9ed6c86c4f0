/*
 * Drives the declined-decision screen, where the user says whether a declined transaction was
 * theirs. showTransaction stores the transaction id and fills the state with the merchant and
 * formatted amount. onEvent then routes back, was-me, was-not-me and error-dismiss events. Each
 * decision logs a click, sends an approval request through the use case in viewModelScope, and
 * toggles the loading and error flags in one Compose state. showTransaction must run before any
 * decision event, because the request reads the lateinit transaction id.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import analytics.Analytics
import approval.ApprovalRequest
import usecases.VerifyPendingAuthorisationTransactionUseCase
import uk.co.alviro.creditcard.core.utils.AmountFormatter

import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

class DecisionDeclinedViewModel(
    private val verifyPendingAuthorisationTransactionUseCase: VerifyPendingAuthorisationTransactionUseCase,
    private val analytics: Analytics,
) : ViewModel() {
    /**
     * This is set by showTransaction. If a decision comes before that, the read throws inside the
     * try below and shows up as a validation error.
     */
    private lateinit var transactionId: String

    private val mutableUiState = mutableStateOf(DecisionDeclinedUiState())

    val uiState: State<DecisionDeclinedUiState> = mutableUiState

    /**
     * isSuccess runs only if the use case returns without throwing. Any exception sets
     * errorOnValidate instead, and finally clears ctaLoading either way.
     */
    private fun decisionTaken(wasMe: Boolean, isSuccess: () -> Unit) {
        analytics.logButtonClick(
            ScreenNames.DECISION_DECLINED,
            if (wasMe) ButtonNames.WAS_ME else ButtonNames.WAS_NOT_ME
        )
        viewModelScope.launch {
            try {
                mutableUiState.value = uiState.value.copy(
                    ctaLoading = true
                )
                val status = if (wasMe) {
                    ApprovalStatus.DECLINED
                } else {
                    ApprovalStatus.FAILED
                }
                verifyPendingAuthorisationTransactionUseCase.execute(
                    ApprovalRequest(
                        transactionId,
                        status
                    )
                )
                isSuccess()
            } catch (e: Exception) {
                mutableUiState.value = uiState.value.copy(
                    errorOnValidate = true
                )
            } finally {
                // Each copy starts from the current value, so after a failure the state ends with
                // errorOnValidate true and ctaLoading false.
                mutableUiState.value = uiState.value.copy(
                    ctaLoading = false
                )
            }
        }
    }

    private fun trackBack() {
        analytics.logButtonClick(ScreenNames.DECISION_DECLINED, ButtonNames.BACK)
    }

    fun showTransaction(transaction: PSD2TransactionPendingUIModel) {
        analytics.logScreenViewForScreen(ScreenNames.DECISION_DECLINED)
        transactionId = transaction.id
        // A fresh state replaces the old one, which resets ctaLoading and errorOnValidate to false
        // for the new transaction.
        mutableUiState.value = DecisionDeclinedUiState(
            merchantName = transaction.merchantName,
            transactionAmount = AmountFormatter.format(
                transaction.transactionValueAsInteger,
                transaction.transactionCurrency
            )
        )
    }

    fun onEvent(event: DecisionDeclinedEvent) {
        when (event) {
            is DecisionDeclinedEvent.BackClicked -> {
                trackBack()
            }

            is DecisionDeclinedEvent.WasMeClicked -> {
                decisionTaken(true, event.onSuccess)
            }

            is DecisionDeclinedEvent.WasNotMeClicked -> {
                decisionTaken(false, event.onSuccess)
            }

            is DecisionDeclinedEvent.ErrorDismissed -> {
                // Only the error flag is cleared, so the merchant, amount and loading values stay
                // as they were.
                mutableUiState.value = uiState.value.copy(
                    errorOnValidate = false
                )
            }

            else -> {
                /** Not supported by this flow **/
            }
        }
    }
}

/*
 * Drives a two-step spend authorisation screen: step 1 asks the user to approve or decline a
 * pending transaction, and step 2 shows the outcome. setUpTransaction must run before any other
 * call, because it fills the lateinit transaction fields and creates the PSD2UIController that
 * every outcome handler reads and writes. Approving and the final decline choices send an
 * ApprovalRequest through the use case inside viewModelScope, with loading set around the call.
 * The first Decline click only moves to a local "was this you" confirmation. Results reach the
 * view through step, the controller's model, exception or outcomeEvent on failure, and one-off
 * navigation events.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import approval.ApprovalRequest
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import res.Strings
import helpers.ResourcesHelper
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel.OutcomeState
import usecases.VerifyPendingAuthorisationTransactionUseCase

class SpendAuthViewModel(
    private val verifyPendingAuthorisationTransactionUseCase: VerifyPendingAuthorisationTransactionUseCase,
    private val resourcesHelper: ResourcesHelper,
    private val analytics: Analytics,
    private val permissionsProvider: PermissionsProvider
) : BaseViewModel() {

    companion object

    /**
     * Reading any lateinit field before setUpTransaction throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionId: String
    private lateinit var merchantName: String
    lateinit var merchantRedirectUrl: String
    lateinit var cardLastDigits: String
    private var amount: Double = 0.0
    private var amountInMinorUnits: Int = 0
    private lateinit var transactionCurrency: String
    private lateinit var transactionDate: String
    lateinit var psd2UIController: PSD2UIController
    var cardArtUIModel: CardArtUIModel? = null
        private set

    /**
     * Step 1 is the approve/decline choice and step 2 is the outcome; this class sets no other
     * values.
     */
    val step = MutableLiveData<Int>()
    /**
     * Set only when the approval call fails; decline failures are reported through outcomeEvent
     * instead.
     */
    val exception = MutableLiveData<Exception>()
    /**
     * Carries the decline outcome whose request failed, the same value onDeclineTechErrorTryAgain
     * takes to resend it.
     */
    val outcomeEvent = MutableLiveData<OutcomeState>()
    val loading = MutableLiveData<Boolean>()
    val contactUsEvent = SingleLiveEvent<Unit?>()
    val accountSummaryEvent = SingleLiveEvent<Unit?>()
    private val mutableViewAction = MutableLiveData<ViewAction>()
    val viewAction: LiveData<ViewAction> = mutableViewAction

    sealed class ViewAction {
        class OpenUrl(val url: String) : ViewAction()
    }

    fun onScreenShown() {
        analytics.trackEvent("PSD2SpendAuthApproveDecline")
    }

    fun onApproveClicked() {
        analytics.trackEvent("PSD2SpendAuthApproveDecline", "Approve")
        onTransactionApproved()
    }

    fun onApproveTechErrorTryAgain() {
        analytics.trackEvent("PSD2SpendAuthApproveDecline", "TechErrorTryAgain")
        onTransactionApproved()
    }

    /**
     * No request is sent yet. The screen moves straight to step 2 with DECLINED_WAS_THIS_YOU, and
     * the decline itself is sent later from onOutcomeAcknowledged or onDeclineWasNotMe.
     */
    fun onDeclineClicked() {
        setStep(2)
        setOutcome(OutcomeState.DECLINED_WAS_THIS_YOU)
        analytics.trackEvent("PSD2SpendAuthApproveDecline", "Decline")
    }

    fun onDeclineTechErrorTryAgain(outcome: OutcomeState) {
        analytics.trackEvent("PSD2SpendAuthDeclined", "TechErrorTryAgain")
        onTransactionDeclined(outcome)
    }

    /**
     * What the positive action means depends on the current outcome. On the confirmation screen it
     * sends the decline as DECLINED_WAS_ME, which maps to status DECLINED. On the final screens it
     * only tracks analytics and calls clear() on contactUsEvent or accountSummaryEvent. NONE and
     * any other state do nothing.
     */
    fun onOutcomeAcknowledged() {
        val outcome = psd2UIController.currentOutcome()
        when (outcome) {
            OutcomeState.APPROVED -> {
                analytics.trackEvent("PSD2SpendAuthApproved", "AccountSummary")
                accountSummaryEvent.clear()
            }
            OutcomeState.DECLINED_WAS_THIS_YOU -> {
                onTransactionDeclined(OutcomeState.DECLINED_WAS_ME)
                analytics.trackEvent("PSD2SpendAuthDeclined", "WasMe")
            }
            OutcomeState.DECLINED_WAS_NOT_ME -> {
                analytics.trackEvent("PSD2SpendAuthDeclinedWasNotMe", "ContactUs")
                contactUsEvent.clear()
            }
            OutcomeState.DECLINED_WAS_ME -> {
                analytics.trackEvent("PSD2SpendAuthDeclinedWasMe", "AccountSummary")
                accountSummaryEvent.clear()
            }
            else -> {}
        }
    }

    /**
     * Sends the decline with DECLINED_WAS_NOT_ME, which onTransactionDeclined maps to
     * ApprovalStatus.FAILED.
     */
    fun onDeclineWasNotMe() {
        onTransactionDeclined(OutcomeState.DECLINED_WAS_NOT_ME)
        analytics.trackEvent("PSD2SpendAuthDeclined", "WasNotMe")
    }

    /**
     * Back acts only on the confirmation screen: the outcome is reset to NONE and the view returns
     * to step 1. Because updateOutcome changes nothing else for NONE, the confirmation texts stay
     * in the model.
     */
    fun onBackClicked() {
        if (psd2UIController.currentOutcome() == OutcomeState.DECLINED_WAS_THIS_YOU) {
            analytics.trackEvent("PSD2SpendAuthDeclined", "Back")
            psd2UIController.updateOutcome(OutcomeState.NONE)
            setStep(1)
        }
    }

    /**
     * Posts the URL held in the model, which is empty when the redirect permission was off at
     * setup.
     */
    fun openUrl() {
        mutableViewAction.postValue(ViewAction.OpenUrl(psd2UIController.psd2UIModel.psd2MerchantUrl))
    }

    /**
     * True only while the user is on the "was this you" confirmation shown after the first Decline
     * click.
     */
    fun isDeclinedConfirmation(): Boolean {
        return step.value == 2 &&
                psd2UIController.currentOutcome() == OutcomeState.DECLINED_WAS_THIS_YOU
    }

    /**
     * Same reset as onBackClicked, but step is left unchanged.
     */
    fun clearDeclinedOutcome() {
        if (psd2UIController.currentOutcome() == OutcomeState.DECLINED_WAS_THIS_YOU) {
            analytics.trackEvent("PSD2SpendAuthDeclined", "Back")
            psd2UIController.updateOutcome(OutcomeState.NONE)
        }
    }

    /**
     * Fills psd2UIModel with formatted display values, then wraps it in a new controller that
     * replaces any earlier one. setStep(1) runs first so the view starts on the choice screen. The
     * merchant URL is kept only when isTransactionAuthRedirectEnabled() returns true; otherwise an
     * empty string goes into both the field and the model.
     */
    fun setUpTransaction(
        transactionId: String,
        merchantName: String,
        merchantUrl: String,
        cardLastDigits: String,
        amount: Double,
        amountInMinorUnits: Int,
        transactionCurrency: String,
        transactionDate: String,
        cardArtUIModel: CardArtUIModel?,
        psd2UIModel: PSD2UIModel
    ) {
        setStep(1)
        this.transactionId = transactionId
        this.merchantName = merchantName
        this.merchantRedirectUrl = if (permissionsProvider.isTransactionAuthRedirectEnabled()) merchantUrl else ""
        this.cardLastDigits = cardLastDigits
        this.amount = amount
        this.amountInMinorUnits = amountInMinorUnits
        this.transactionCurrency = transactionCurrency
        this.transactionDate = transactionDate
        // Card art is only kept when it carries an image
        this.cardArtUIModel = if (cardArtUIModel?.cardImage != null) cardArtUIModel else null
        psd2UIModel.psd2MerchantName = merchantName
        val pleaseVerifyTransaction = String.format(resourcesHelper.getString(Strings.pleaseVerifyTransaction), merchantName)
        psd2UIModel.pleaseVerifyTransaction = pleaseVerifyTransaction
        // The display amount is built from the minor-unit value and the currency code.
        psd2UIModel.transactionAmount = AmountFormatter.format(amountInMinorUnits, transactionCurrency)
        psd2UIModel.transactionDate = DateFormatter.formatDate(transactionDate, "h:mma dd/MM/yy")
        psd2UIModel.psd2MerchantUrl = merchantRedirectUrl
        psd2UIController = PSD2UIController(psd2UIModel, resourcesHelper)
    }

    /**
     * Each handled outcome has its own event name; NONE and other states send nothing.
     */
    private fun trackOutcome(state: OutcomeState) {
        when (state) {
            OutcomeState.APPROVED -> analytics.trackEvent("PSD2SpendAuthApproved")
            OutcomeState.DECLINED_WAS_THIS_YOU -> analytics.trackEvent("PSD2SpendAuthDeclined")
            OutcomeState.DECLINED_WAS_NOT_ME -> analytics.trackEvent("PSD2SpendAuthDeclinedWasNotMe")
            OutcomeState.DECLINED_WAS_ME -> analytics.trackEvent("PSD2SpendAuthDeclinedWasMe")
            else -> {}
        }
    }

    /**
     * Updates the model before tracking, so the analytics event matches the state the screen now
     * shows.
     */
    fun setOutcome(newState: OutcomeState) {
        psd2UIController.updateOutcome(newState)
        trackOutcome(newState)
    }

    /**
     * Step and outcome change only after execute returns. If execute throws, the screen stays on
     * step 1 and the error goes to exception. loading is cleared in finally either way.
     */
    private fun onTransactionApproved() {
        viewModelScope.launch {
            try {
                loading.value = true
                val approvalRequest = ApprovalRequest(transactionId, ApprovalStatus.APPROVED)
                verifyPendingAuthorisationTransactionUseCase.execute(approvalRequest)
                setStep(2)
                setOutcome(OutcomeState.APPROVED)
            } catch (e: Exception) {
                exception.value = e
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * On failure the outcome is not applied and the screen keeps its previous outcome, for example
     * DECLINED_WAS_THIS_YOU after a failed "was me" request. Step is not touched because declines
     * already run on step 2.
     */
    fun onTransactionDeclined(outcome: OutcomeState) {
        viewModelScope.launch {
            try {
                loading.value = true
                // An unrecognised transaction is reported as failed, any other decline as declined
                val approvalRequest = when (outcome) {
                    OutcomeState.DECLINED_WAS_NOT_ME -> ApprovalRequest(
                        transactionId,
                        ApprovalStatus.FAILED
                    )
                    else -> ApprovalRequest(
                        transactionId,
                        ApprovalStatus.DECLINED
                    )
                }
                verifyPendingAuthorisationTransactionUseCase.execute(approvalRequest)
                setOutcome(outcome)
            } catch (error: Exception) {
                outcomeEvent.value = outcome
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the coroutines here call it from
     * viewModelScope, which runs on the main dispatcher.
     */
    fun setStep(value: Int) {
        step.value = value
    }
}

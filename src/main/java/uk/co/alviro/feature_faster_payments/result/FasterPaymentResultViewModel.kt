/*
 * Drives the screen shown after a faster payment by polling the payment status and posting the
 * outcome as a ViewState through LiveData, while user actions become NavigationEvent values.
 * startPaymentCheck is the entry point: it skips polling when the app state already reports the
 * payment authorised, and otherwise resets that state and starts checkPaymentStatus. Once polling
 * finishes, the collections flag is loaded, and both card and retry navigation carry it.
 * createPayment runs separately and publishes a PaymentCreationResult that wraps the bank URL
 * returned by the use case. The loading flag is raised before each call and cleared on every
 * branch that finishes.
 */
package uk.co.alviro.feature_faster_payments.result

import accounts.model.CreatePaymentPayload
import accounts.model.PaymentDetails
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import payments.PaymentCreationResult
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.ui.AppStateProvider.Companion.PaymentState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.toDecimalValue
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import payonline.CreatePaymentUseCase
import usecases.GetPaymentStatusUseCase

class FasterPaymentResultViewModel(
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val analytics: Analytics,
    private val logger: Logger,
    private val appStateProvider: AppState2,
    private val getCacheAccountDetails: ClearAccountsUseCase,
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    var paymentDetails: PaymentDetails? = null
        private set
    val viewState = MutableLiveData<ViewState>()
    val navigationEvent = MutableLiveData<NavigationEvent>()
    val paymentResult = MutableLiveData<PaymentCreationResult>()

    /**
     * Stays false until checkUserIsInCollections sets it, and also drops back to false when that
     * lookup fails, so navigating before the lookup finishes sends false.
     */
    private var isUserInCollections: Boolean = false

    companion object {
        /**
         * Together these bound polling at three status calls, with four seconds between calls.
         */
        private const val MAX_ATTEMPTS = 3
        private const val POLL_DELAY_MS = 4000L
    }

    enum class Destination {
        PAY_ONLINE, PAY_BY_CARD
    }

    /**
     * viewState is set directly here, so this must be called on the main thread; inside the
     * coroutine the code uses postValue.
     */
    fun startPaymentCheck() {
        if (appStateProvider.isPaymentAuthorized()) {
            viewState.value = ViewState.PaymentPendingState
            return
        }
        // Clears the stored payment state before polling so that an earlier result is not reused.
        appStateProvider.setPaymentState(PaymentState.PAYMENT_NONE)
        viewState.value = ViewState.BankPortInState
        viewModelScope.launch {
            try {
                loading.postValue(true)
                checkPaymentStatus()
                // This runs only after the suspend call above has returned, so the collections
                // lookup starts once polling has ended.
                checkUserIsInCollections()
            } catch (e: Exception) {
                logger.error(e)
                viewState.postValue(ViewState.TechIssueState)
                loading.postValue(false)
            }
        }
    }

    /**
     * Retries by calling itself: each IN_PROGRESS answer waits POLL_DELAY_MS and then calls again
     * with attempt + 1. For example, three IN_PROGRESS answers lead to attempt 4, which fails the
     * check below and shows PaymentPendingState after about twelve seconds of waiting.
     */
    suspend fun checkPaymentStatus(attempt: Int = 1) {
        try {
            if (attempt > MAX_ATTEMPTS) {
                logger.info("payment status in progress exceeded max attempts")
                viewState.postValue(ViewState.PaymentPendingState)
                loading.postValue(false)
                return
            }

            // Any exception from this call, including one thrown during a recursive attempt, is
            // caught below and shown as TechIssueState.
            val response = getPaymentStatusUseCase.execute(Unit)
            when (response.status) {
                PaymentStatusEnum.PENDING -> {
                    logger.info("payment status is pending")
                    viewState.postValue(ViewState.AwaitingAuthState)
                    loading.postValue(false)
                }

                PaymentStatusEnum.IN_PROGRESS -> {
                    logger.info("payment status is in progress")
                    delay(POLL_DELAY_MS)
                    checkPaymentStatus(attempt + 1)
                }

                PaymentStatusEnum.SUCCESS -> {
                    logger.info("payment status returns success")
                    // The response is kept only on success, so paymentDetails stays null for every
                    // other outcome.
                    paymentDetails = response
                    viewState.postValue(ViewState.PaymentSuccessState)
                    loading.postValue(false)
                }

                PaymentStatusEnum.FAILED -> {
                    logger.info("payment status returns failure")
                    viewState.postValue(ViewState.PaymentErrorState)
                    loading.postValue(false)
                }

                else -> {

                }
            }
        } catch (e: Exception) {
            logger.info("payment status returns technical error")
            logger.error(e)
            viewState.postValue(ViewState.TechIssueState)
            loading.postValue(false)
        }
    }

    fun checkUserIsInCollections() {
        viewModelScope.launch {
            try {
                // If this returns null, the !! throws, and the catch below sets the flag to false.
                val cacheDetails = getCacheAccountDetails.clearAccounts(Unit)

                setUserInCollections(cacheDetails!!.isInCollections)

            } catch (e: Exception) {
                logger.error(e)
                setUserInCollections(false)
            }
        }
    }

    fun createPayment(amountToPay: Double) {
        // Set synchronously so that observers see the processing state before the coroutine
        // begins.
        paymentResult.value = PaymentCreationResult.ProcessingResult
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // The amount is converted with toDecimalValue and the currency is fixed to GBP.
                val payload = CreatePaymentPayload(
                    amountToPay.toDecimalValue(),
                    "GBP"
                )
                logger.info("create payment")
                val response: String = createPaymentUseCase.execute(payload)
                loading.postValue(false)
                // The string returned by the use case is handed to the view as the URL to open.
                paymentResult.postValue(PaymentCreationResult.ExternalUrlResult(response))
            } catch (e: Exception) {
                logger.error(e)
                loading.postValue(false)
                paymentResult.postValue(PaymentCreationResult.FailedResult)
            }
        }
    }

    /** The customer says the bank has authorised the payment: its status is checked again. */
    fun confirmPayment() = startPaymentCheck()

    /** Back to the bank's page for the same amount. */
    fun returnToPayment(amount: Double) = createPayment(amount)

    /** Another attempt at the payment whose creation failed, for the amount the app state holds. */
    fun retryCreatePayment() = createPayment(appStateProvider.getPaymentAmount())

    /** The customer gives up waiting for the bank: the journey ends. */
    fun cancelPayment() = onJourneyCompleted()

    /**
     * Logs the tech-issue screen view to analytics before switching the view to the fallback
     * state.
     */
    fun onFallback() {
        trackTechIssueScreen()
        viewState.value = ViewState.FallbackState
    }

    /**
     * Shows the pending state without querying the payment status again.
     */
    fun onTryAgain() {
        viewState.value = ViewState.PaymentPendingState
    }

    fun onPaymentsAndTransfers() {
        navigationEvent.value = NavigationEvent.PaymentsAndTransfersNavigation
    }

    fun onJourneyCompleted() {
        navigationEvent.value = NavigationEvent.JourneyCompleted
    }

    fun onPayByCard() {
        navigationEvent.value = NavigationEvent.PayByCard(isUserInCollections)
    }

    fun onFasterPayment() {
        navigationEvent.value = NavigationEvent.TryAgain(isUserInCollections)
    }

    fun trackTechIssueScreen() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_TECH_ISSUE)
    }

    fun setUserInCollections(value: Boolean) {
        isUserInCollections = value
    }

    /**
     * The card and retry events carry the collections flag as it stands when they are sent.
     */
    sealed class NavigationEvent {
        object PaymentsAndTransfersNavigation : NavigationEvent()
        object JourneyCompleted : NavigationEvent()

        data class PayByCard(val isUserInCollections: Boolean) : NavigationEvent()
        data class TryAgain(val isUserInCollections: Boolean) : NavigationEvent()
    }

    /**
     * Each object is one screen state; the polling code posts PaymentPendingState,
     * AwaitingAuthState, PaymentSuccessState, PaymentErrorState and TechIssueState.
     */
    sealed class ViewState {
        object BankPortInState : ViewState()
        object FallbackState : ViewState()
        object PaymentErrorState : ViewState()
        object PaymentPendingState : ViewState()
        object AwaitingAuthState : ViewState()
        object PaymentSuccessState : ViewState()
        object TechIssueState : ViewState()
    }

}

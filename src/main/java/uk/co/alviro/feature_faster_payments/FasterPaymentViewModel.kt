/*
 * A view model for a faster-payment flow that holds the chosen amount and the loaded pay-online
 * amounts, moves the UI between four screen states, and sends analytics for each screen and
 * button. getPayOnlineDetails loads amounts and account details in a coroutine, then sets the
 * direct debit flag and cycle state and posts a details result. createPayment sends the current
 * amount as a GBP payload and posts either an external URL result or a failure. Observers follow
 * the LiveData fields. payOnlineAmounts, directDebitOn and cycleState keep their defaults until
 * getPayOnlineDetails succeeds.
 */
package uk.co.alviro.feature_faster_payments

import accounts.model.CreatePaymentPayload
import accounts.model.FasterPayment
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import kotlinx.coroutines.launch
import logging.Logger2
import payments.PaymentCreationResult
import payonline.CreatePaymentUseCase
import payonline.GetPayOnlineAmountsUseCase
import permission.PermissionsProvider
import uk.co.alviro.feature_faster_payments.R
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.toDecimalValue
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycle
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

internal class FasterPaymentViewModel(
    private val analytics: Analytics,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val directDebitCycleUseCase: DirectDebitCycleUseCase,
    private val getPayOnlineAmountsUseCase: GetPayOnlineAmountsUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val logger: Logger2,
    private val userPermissionsProvider: PermissionsProvider,
) : BaseViewModel() {

    /**
     * Each option carries a string value; paymentOption holds NONE until a choice is assigned.
     */
    enum class PaymentOption(val value: String) {
        CURRENTBALANCE("CurrentBalance"),
        BOOSTED("Boosted"),
        STATEMENT("Statement"),
        REQUESTED("Requested"),
        CUSTOM("Custom"),
        NONE("None"),
    }

    /**
     * Mirrors DirectDebitCycle one to one through mapCycleState.
     */
    sealed class CycleState {
        object InCycle : CycleState()

        object OutOfCycle : CycleState()

        object NoDirectDebit : CycleState()
    }

    sealed class ScreenState {
        object ConfirmAmount : ScreenState()

        object TechIssue : ScreenState()

        object CustomAmount : ScreenState()

        object SelectAmount : ScreenState()
    }

    /**
     * Error carries only NewDayException failures; Unknown goes to unknownError and any other
     * exception posts no result here.
     */
    sealed class DetailsResult {
        data class Error(val error: NewDayException) : DetailsResult()
        object Success : DetailsResult()
    }

    /**
     * Set only from the account details in getPayOnlineDetails, so it reads false until that call
     * succeeds.
     */
    private var directDebitOn = false

    var amount = 0.00

    /**
     * Empty starting value that getPayOnlineDetails replaces with the loaded amounts.
     */
    var payOnlineAmounts = FasterPayment(
        null,
        listOf(),
    )

    var paymentOption = PaymentOption.NONE

    val loading = MutableLiveData<Boolean>()
    val unknownError = MutableLiveData<Boolean>()
    val screenState = MutableLiveData<ScreenState>()
    val detailsResult = MutableLiveData<DetailsResult>()
    /**
     * Nullable so a previous outcome can be cleared before a new payment or on returning to the
     * confirm screen.
     */
    val paymentResult = MutableLiveData<PaymentCreationResult?>()

    /**
     * Only getPayOnlineDetails assigns this, after both loads succeed.
     */
    var cycleState: CycleState = CycleState.NoDirectDebit
        private set

    fun isDirectDebitOn() : Boolean = directDebitOn

    fun showTechIssue() {
        trackTechIssueScreen()
        screenState.value = ScreenState.TechIssue
    }

    fun showCustomAmount() {
        trackCustomAmountScreen()
        screenState.value = ScreenState.CustomAmount
    }

    /**
     * Returns a string resource id chosen by exact double equality: with a statement amount of
     * 120.0, an amount of 120.0 picks the select-from-options text, while 119.99 picks the
     * custom-amount text.
     */
    fun getPaymentOptionType(): Int =
        if (amount == payOnlineAmounts.statementAmount){
            uk.co.alviro.feature_faster_payments.R.string.faster_payments_select_from_payment_options
        }
        else uk.co.alviro.feature_faster_payments.R.string.faster_payments_enter_custom_amount

    fun isOverBalance(amountInput: String) =
        amountInput.toDouble() > payOnlineAmounts.currentBalance

    /**
     * Compares against the statement amount, not the balance. An equal amount counts as within.
     */
    fun isWithinBalance() =
        amount <= payOnlineAmounts.statementAmount

    /**
     * Unparseable text falls back to 0.00 and fails: "0.01" passes, while "0.009", "abc" and "  "
     * fail.
     */
    fun isValidAmount(amountInput: String) =
        amountInput.isNotBlank() && (amountInput.toDoubleOrNull() ?: 0.00) >= 0.01

    /**
     * A given amount goes straight to confirmation, and a null amount leads to amount selection.
     * The log records only whether an amount was passed, not its value.
     */
    fun start(amount: Double?) {
        logger.log("start faster payments, amountPresent=${amount != null}")
        if (amount != null) {
            this.amount = amount
            trackConfirmAmountScreen()
            screenState.value = ScreenState.ConfirmAmount
        } else {
            trackSelectAmountScreen()
            screenState.value = ScreenState.SelectAmount
        }
    }

    fun isNotTechIssue() =
        screenState.value !is ScreenState.TechIssue

    // Maps the direct debit cycle for the given date to the screen's cycle state
    fun mapCycleState(hasDirectDebit: Boolean, date: String?): CycleState =
        when (
            directDebitCycleUseCase.getDirectDebitCycleFromString(hasDirectDebit, date)
        ) {
            DirectDebitCycle.IN_CYCLE -> CycleState.InCycle
            DirectDebitCycle.OUT_OF_CYCLE -> CycleState.OutOfCycle
            DirectDebitCycle.NO_DD -> CycleState.NoDirectDebit
        }

    /**
     * Cleared synchronously before launching so observers drop any stale result. The later updates
     * use postValue from the coroutine, and loading is reset on both the success and failure
     * paths.
     */
    fun createPayment() {
        paymentResult.value = null
        viewModelScope.launch {
            try {
                loading.postValue(true)
                val payload = accounts.model.CreatePaymentPayload(
                    amount.toDecimalValue(),
                    "GBP",
                )
                logger.log("create payment")
                val result =  createPaymentUseCase.execute(payload)
                loading.postValue(false)
                paymentResult.postValue(PaymentCreationResult.ExternalUrlResult(result))
            } catch (e: Exception) {
                logger.logError(e)
                loading.postValue(false)
                paymentResult.postValue(PaymentCreationResult.FailedResult)
            }
        }
    }

    /**
     * The amounts load first; if that call throws, the account details are not fetched and earlier
     * values stay in place.
     */
    fun getPayOnlineDetails() {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                logger.log("get pay online details")
                payOnlineAmounts = getPayOnlineAmountsUseCase.execute(Unit)
                val dataResult = getAccountFullDetailsUseCase.getAccountFullDetails(false)
                directDebitOn = dataResult.hasDirectDebit
                // A permission flag picks which date decides the direct debit cycle: the
                // collection date when enabled, otherwise the payment due date.
                val dateToUse =
                    if (userPermissionsProvider.isDirectDebitDeprecatePaymentDueDateEnabled()) {
                        dataResult.collectionDate
                    } else {
                        dataResult.paymentDueDate
                    }
                cycleState = mapCycleState(dataResult.hasDirectDebit, dateToUse)
                detailsResult.postValue(DetailsResult.Success)
            } catch (e: Exception) {
                logger.logError(e)

                // Unknown is tested before NewDayException, so it always takes the unknownError
                // path. Exceptions of neither kind only reach AppLogger and post no result.
                if (e is Unknown) {
                    unknownError.postValue(true)
                } else if (e is NewDayException) {
                    detailsResult.postValue(DetailsResult.Error(e))
                } else {
                    AppLogger.logException(e)
                }
            } finally {
                // Runs on every outcome so the loading indicator is always cleared.
                loading.postValue(false)
            }
        }
    }

    /**
     * Resets the payment result so returning to this screen does not replay an earlier outcome.
     */
    fun showConfirmAmount() {
        trackConfirmAmountScreen()
        paymentResult.value = null
        screenState.value = ScreenState.ConfirmAmount
    }

    /**
     * The track methods below only forward fixed screen and button names to analytics and change
     * no state.
     */
    fun trackBoostedInfo() {
        analytics.trackButton(
            AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
            AnalyticConstants.ButtonNames.FP_BOOSTED_INFO
        )
    }

    fun trackCmpInfo() {
        analytics.trackButton(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT, AnalyticConstants.ButtonNames.FP_CMP_INFO)
    }

    fun trackCustomAmountContinue() {
        analytics.trackButton(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT, AnalyticConstants.ButtonNames.CONTINUE)
    }

    fun trackConfirmAmountScreen() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_CONFIRM_AMOUNT)
    }

    fun trackCustomAmountScreen() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT)
    }

    fun trackSelectAmountScreen() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT)
    }

    fun trackTechIssueScreen() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_TECH_ISSUE)
    }

    fun trackSelectAmountContinue() {
        analytics.trackButton(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT, AnalyticConstants.ButtonNames.CONTINUE)
    }
}

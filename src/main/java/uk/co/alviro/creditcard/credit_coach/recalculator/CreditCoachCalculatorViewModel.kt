/*
 * Drives a credit card repayment calculator screen. On creation it loads the account summary and
 * derives the payment range, the total interest and the longest repayment length from the balance,
 * then publishes everything through one LiveData state object. Two kinds of input feed it. A
 * payment amount, from a slider fraction or typed text, is mapped into the range from the minimum
 * payment up to the full balance. An end month, from a slider fraction or a typed month, is mapped
 * into 0..maxMonths counted from baseDate. Both paths read private fields that only
 * applyAccountDetails fills, so their results mean little until loadDetails has succeeded.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import accounts.model.AccountSummary
import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import calculator.PaymentCalculator
import dates.DateUtils
import logging.AppLogger
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.max
import kotlinx.coroutines.launch
import logging.Logger
import maths.MathUtils
import helpers.ResourcesHelper
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase

/**
 * Each state change replaces the whole state with a copy of the current one.
 */
class CreditCoachCalculatorViewModel(
        private val getAccountDetailsUseCase: RefreshAccountsUseCase,
        private val calculator: PaymentCalculator,
        private val logger: Logger,
        private val analytics: Analytics,
        private val resourcesHelper: ResourcesHelper
) : BaseViewModel() {

    /**
     * Subtracted from the calculator's months-to-clear in applyAccountDetails and
     * setPaymentAmount, and added back in setMonths before asking for a payment, so the two
     * directions stay consistent.
     */
    private val monthOffset = 2

    private val mutableState = MutableLiveData(CreditCoachCalculatorState())
    val state: LiveData<CreditCoachCalculatorState>
        get() = mutableState
    /**
     * The LiveData is created with a default state and only ever assigned copies, so the non-null
     * assertion holds.
     */
    private fun currentState() = mutableState.value!!

    /**
     * This is the anchor that every month offset is added to. It stays as today until account
     * details arrive, then becomes the first of the due-date month.
     */
    var baseDate: LocalDate = LocalDate.now()
        private set
    private var minPayment = 0.0
    private var maxPayment = 0.0
    /**
     * These hold defaults until applyAccountDetails runs. With max and min both at zero, payments
     * clamp to 0 and maxMonths stays 0.
     */
    private var apr = 1.0
    private var totalInterest = 0.0
    private var maxMonths = 0

    init {
        loadDetails()
    }

    /**
     * A null start or end date falls back to today. Each date is written twice, once in API format
     * and once in display format, for the slider labels.
     */
    private fun updateDisplayDates(newLocalDate: LocalDate, startLocalDate: LocalDate?, endLocalDate: LocalDate?) {
        val displayDate = LocalDate.of(newLocalDate.year, newLocalDate.monthValue, newLocalDate.dayOfMonth)

        val validStartDate = if (startLocalDate != null)
            LocalDate.of(startLocalDate.year, startLocalDate.monthValue, startLocalDate.dayOfMonth)
        else
            LocalDate.now()

        val validEndDate = if (endLocalDate != null)
            LocalDate.of(endLocalDate.year, endLocalDate.monthValue, endLocalDate.dayOfMonth)
        else
            LocalDate.now()

        mutableState.value = currentState().copy(
                selectedMonthDateApi = DateUtils.toApiFormat(displayDate),
                calculatorSliderLabel = DateUtils.toDisplayFormat(displayDate),
                startDateApi = DateUtils.toApiFormat(validStartDate),
                minCalculatorSliderLabel = DateUtils.toDisplayFormat(validStartDate),
                endDateApi = DateUtils.toApiFormat(validEndDate),
                maxCalculatorSliderLabel = DateUtils.toDisplayFormat(validEndDate)
        )
    }

    /**
     * Paying the full balance means zero months, so the end-date side is reset to 0 as well. That
     * path sets interestAtEndDate to totalInterest.
     */
    private fun resetToMaximum() {
        setPaymentAmount(maxPayment)
        setMonths(0, false, false)
    }

    private fun setSliderFraction(fraction: Double, isPaymentSlider: Boolean) {
        // The value is scaled to thousandths and truncated, for example 0.4567 becomes 456.
        val normalised = (fraction * 1000).toInt()
        if (isPaymentSlider) mutableState.value = currentState().copy(paymentSliderValue = normalised)
        else mutableState.value = currentState().copy(endDateSliderValue = normalised)
    }

    private fun parseDate(dateString: String): LocalDate {
        return try {
            val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // Only the date part is kept, moved to day 1, so month arithmetic from baseDate counts
            // whole months.
            LocalDate.parse(dateString, dateTimeFormatter).withDayOfMonth(1)
        } catch (e: Exception) {
            // Any parse failure is logged and replaced by the first of the current month, so
            // loading continues.
            logger.logError(e)
            defaultDate()
        }
    }

    private fun defaultDate() =
            LocalDate.now().withDayOfMonth(1) // default to start of this month if data not available

    private fun applyAccountDetails(accountDetails: AccountSummary) {
        // A negative balance is treated as 0.
        maxPayment = max(0.0, accountDetails.currentBalance)
        apr = accountDetails.apr2

        minPayment = calculator.calculateMinimumPayment(maxPayment, apr)
        totalInterest = calculator.calculateInterest(maxPayment, apr, minPayment)
        // If the balance is no more than the minimum payment, there is nothing to spread.
        // Otherwise, for example, 14 months to clear at the minimum gives maxMonths 12, and
        // results of 2 or fewer give 0.
        maxMonths = if (maxPayment <= minPayment) 0 else max(0, (calculator.calculateMonthsToClear(apr, minPayment, maxPayment) - monthOffset))
        val paymentDueDate = accountDetails.paymentDueDate?.let { parseDate(it) } ?: defaultDate()

        baseDate = paymentDueDate
        mutableState.value = currentState().copy(minEndDate = formatYear(0), maxEndDate = formatYear(maxMonths), startDate = baseDate, endDate = baseDate.plusMonths(maxMonths.toLong()), paymentRangeUpper = maxPayment, paymentRangeLower = minPayment, showSlider = maxMonths > 0)

        // The first successful load sets the initial summary. Later reloads keep whatever summary
        // is already shown.
        if (!currentState().isInitialised) {
            mutableState.value = currentState().copy(summaryMessage = CreditCoachStrings.initialSummary, isInitialised = true)
        }
        resetToMaximum()
    }

    private fun updateRemainingBalance(paymentAmount: Double) {
        // Paying the full balance costs no interest. For a partial payment, for example
        // totalInterest 300 and interest of 120 at this payment, 180 is shown as the interest
        // avoided compared with paying the minimum.
        val interestPortion = if (paymentAmount == maxPayment) 0.0 else calculator.calculateInterest(maxPayment, apr, paymentAmount)
        mutableState.value = currentState().copy(monthlyPayment = paymentAmount, interestAtEndDate =  totalInterest - interestPortion)
    }

    private fun formatYear(monthsAdd: Int): String {
        val date = monthAt(monthsAdd)
        return date.format(DateTimeFormatter.ofPattern("yyyy"))
    }

    private fun setPaymentFromFraction(fraction: Double) {
        // For example, a minimum of 25 and a maximum of 1025 at fraction 0.5 give 525. Passing
        // true makes setPaymentAmount write the slider fraction back.
        val paymentRange = maxPayment - minPayment
        setPaymentAmount(minPayment + paymentRange * fraction, true)
    }

    private fun setMonthsFromFraction(fraction: Double, fromInput: Boolean) {
        // For example, maxMonths 12 at fraction 0.5 asks for month 6. The slider flag is always
        // true here, so the end-date slider is re-synced to the clamped month.
        setMonths(MathUtils.round(maxMonths * fraction), fromInput, true)
    }

    private fun monthAt(monthsFromStart: Int) = baseDate.plusMonths(monthsFromStart.toLong())

    fun onSliderValueChange(data: Pair<Float, Boolean>) {
        viewModelScope.launch {
            // data.first is the raw slider position. Dividing it by sliderSteps turns it into a
            // 0..1 fraction. data.second is forwarded only in end-date mode.
            val sliderSteps = currentState().sliderSteps
            val sliderNormalisedValue = data.first.toDouble() / sliderSteps
            mutableState.value = currentState().copy(useSlider = true)

            if(state.value?.isEndDateMode == true) {
                setMonthsFromFraction(sliderNormalisedValue, data.second)
            } else {
                setPaymentFromFraction(sliderNormalisedValue)
            }

        }
    }

    // mode 0 is the monthly payment mode, mode 1 the end date mode
    fun switchMode() {
        when(currentState().mode) {
            0 -> {
                mutableState.value = currentState().copy(mode = 1)
                analytics.trackEvent("CCCalculatorEndDate")
            }
            1 -> {
                mutableState.value = currentState().copy(mode = 0)
                analytics.trackEvent("CCCalculatorMonthly")
            }
        }
        // showReset is true only in mode 1. Any mode other than 0 or 1 is left unchanged, with
        // showReset false.
        mutableState.value = currentState().copy(showReset = currentState().mode == 1)
    }

    fun setPaymentAmount(newPaymentAmount: Double, isUserInput: Boolean = false) {
        // The amount is clamped into [minPayment, maxPayment]. The clamped value drives all
        // calculations, while the raw value is what is shown unless the call is user input.
        val constrainedPayment =
                if(newPaymentAmount < minPayment) minPayment
                else if(newPaymentAmount > maxPayment) maxPayment
                else newPaymentAmount

        val paymentLengthMonths =
                if(constrainedPayment == maxPayment)
                    0
                else
                    max(0, calculator.calculateMonthsToClear(apr, constrainedPayment, maxPayment) - monthOffset)

        val totalInterestForPayment = if(constrainedPayment == maxPayment) 0.0 else calculator.calculateInterest(maxPayment, apr, constrainedPayment)

        // Unlike setMonths, this path stores the interest avoided in interest, not in
        // interestAtEndDate.
        mutableState.value = currentState().copy(selectedMonthDate = monthAt(paymentLengthMonths),
                endDateSelected = formatMonthYear(paymentLengthMonths),
                interest = totalInterest - totalInterestForPayment,
                currentPayment = if(isUserInput) constrainedPayment else newPaymentAmount,
                paymentAmountSummary = resourcesHelper.getString(CreditCoachStrings.paymentAmountSummary, ViewUtils.formatCurrency(if(isUserInput) constrainedPayment else newPaymentAmount))
        )
        if(isUserInput) {
            val paymentRange = max(maxPayment - minPayment, 0.0)
            // A zero range gives a fraction of 0 instead of dividing by zero. For example, an
            // amount of 525 in the range 25..1025 gives 0.5, which becomes 500.
            setSliderFraction(if (paymentRange > 0.0) (newPaymentAmount - minPayment)/paymentRange else 0.0, true)
            AppLogger.log("inputPayment $newPaymentAmount, minPay $minPayment, paymentRange $paymentRange")
        }
    }

    // clamps the month count, then updates dates, slider and remaining balance
    fun setMonths(monthsToCharge: Int, isUserInput: Boolean, isSliderInput: Boolean) {
        var validMonths = monthsToCharge
        // Out-of-range months are clamped to [0, maxMonths], so a typed month before baseDate
        // becomes 0.
        if(monthsToCharge < 0) validMonths = 0
        else if(monthsToCharge > maxMonths) validMonths = maxMonths
        updateDisplayDates(monthAt(validMonths), currentState().startDate, currentState().endDate)
        val subheadingRange = formatMonthYear(validMonths)

        mutableState.value = currentState().copy(selectedMonthDate = monthAt(validMonths),
            strategyLengthSubheadingString = subheadingRange
        )

        // When maxMonths is 0, 0.0/0 is NaN, and toInt turns NaN into 0.
        if(isSliderInput) setSliderFraction(validMonths.toDouble()/maxMonths, false)

        // The endpoints reuse the known payments without calling the calculator. An intermediate
        // month asks for a payment only on user input, and otherwise the remaining balance is left
        // as it was.
        if(validMonths == 0) {
            updateRemainingBalance(maxPayment)
        } else if(validMonths == maxMonths) {
            updateRemainingBalance(minPayment)
        } else if(isUserInput) {

            mutableState.value = currentState().copy(isCalculating = true)

            // Adds monthOffset back so the payment matches the months shown on screen.
            val calculatedPayment = calculator.calculatePaymentForMonths(apr, maxPayment, (validMonths + monthOffset))
            mutableState.value = currentState().copy(isCalculating = false)

            updateRemainingBalance(calculatedPayment)
        }
    }

    fun loadDetails() {
        // This runs from init and can be called again. The finally block always clears the loading
        // state, even after a failure.
        viewModelScope.launch {
            try {
                try {
                    mutableState.value = currentState().copy(screenState = CreditCoachCalculatorState.ScreenState.LOADING, showLoading = true)
                    val accountDetails = getAccountDetailsUseCase.refreshAccounts(false)
                    applyAccountDetails(accountDetails)
                } catch (e: Exception) {
                    logger.logError(e)
                    // On failure the screen is marked initialised with an error summary, so it
                    // does not wait for data.
                    mutableState.value = currentState().copy(isInitialised = true, summaryMessage = CreditCoachStrings.loadError)
                }
            } finally {
                mutableState.value = currentState().copy(screenState = CreditCoachCalculatorState.ScreenState.REPAYMENT_ACTIVITY, showLoading = false)
            }
        }
    }

    /**
     * Uses the default locale's short month name, for example "Mar" followed by the year.
     */
    fun formatMonthYear(monthsAddition: Int): String {
        val shortMonthYearDate = monthAt(monthsAddition)
        return shortMonthYearDate.format(DateTimeFormatter.ofPattern("MMM yyyy"))
    }

    fun exitCalculator() {
        mutableState.value = currentState().copy(screenState = CreditCoachCalculatorState.ScreenState.EXIT)
    }

    fun dismissError() {
        // This only hides the learn-more dialog.
        mutableState.value = currentState().copy(isLearnMoreDialogVisible = false)
    }

    fun onManualEndDateEntry(input: String) {
        analytics.trackEvent("CCCalculatorEndDate", "ManualEntry")
        viewModelScope.launch {
            // A day is prepended so month-and-year text can be parsed as a full date on the first
            // of that month.
            val date = "01 $input"
            val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

            val newDate = try {
                LocalDate.parse(date, dateTimeFormatter)
            } catch (e: Exception) {
                logger.logError(e)
                // Unparseable input falls back to baseDate, which means 0 months.
                baseDate
            }

            // Whole months between the two dates are counted, so an entry three months after
            // baseDate gives 3.
            val newMonths = ChronoUnit.MONTHS.between(baseDate, newDate).toInt()
            // The entry counts as both user input and slider input, so the payment is recalculated
            // and the slider moves.
            setMonths(newMonths, true, true)
        }
    }

    fun onManualPaymentAmountEntry(input: Pair<String, Boolean>) {
        analytics.trackEvent("CCCalculatorMonthly", "ManualEntry")
        mutableState.value = currentState().copy(useSlider = false)
        viewModelScope.launch {
            // Empty input becomes 0, which clamps to the minimum payment. Non-numeric text returns
            // without any update.
            val value = if(input.first.isEmpty()) 0.0 else input.first.toDoubleOrNull() ?: return@launch
            setPaymentAmount(value, input.second)
        }
    }


    fun onLearnMore() {
        // The analytics label follows the current mode, matching the names used in switchMode.
        analytics.trackEvent(if(currentState().isEndDateMode) "CCCalculatorEndDate" else "CCCalculatorMonthly", "LearnMore")
        mutableState.value = currentState().copy(isLearnMoreDialogVisible = true)
    }

    fun clearManualEntry() {
        mutableState.value = currentState().copy(useSlider = false)
    }

}

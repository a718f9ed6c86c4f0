package uk.co.alviro.creditcard.credit_coach.models

import java.time.LocalDate
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * What the repayment calculator shows: the account's payment range and the dates it spans (set once
 * the account loads), the payment or end date chosen, and what they work out to. Mode 0 picks a
 * monthly payment, mode 1 an end date; amounts are pounds, slider positions run over 0..sliderSteps.
 */
data class CreditCoachCalculatorState(
    val screenState: ScreenState = ScreenState.LOADING,
    val showLoading: Boolean = false,
    val isInitialised: Boolean = false,
    val summaryMessage: Int = CreditCoachStrings.initialSummary,
    val mode: Int = 0,
    val showReset: Boolean = false,
    val showSlider: Boolean = false,
    val useSlider: Boolean = false,
    val isCalculating: Boolean = false,
    val sliderSteps: Int = 1000,
    val paymentSliderValue: Int = 0,
    val endDateSliderValue: Int = 0,
    val paymentRangeLower: Double = 0.0,
    val paymentRangeUpper: Double = 0.0,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val selectedMonthDate: LocalDate? = null,
    val selectedMonthDateApi: String = "",
    val startDateApi: String = "",
    val endDateApi: String = "",
    val strategyLengthSubheadingString: String = "",
    val paymentAmountSummary: String = "",
    // The chosen monthly payment, the month it clears the balance and the interest it saves.
    val currentPayment: Double = 0.0,
    val endDateSelected: String = "",
    val interest: Double = 0.0,
    // For the chosen end date: the monthly payment it takes and the interest that saves.
    val monthlyPayment: Double = 0.0,
    val interestAtEndDate: Double = 0.0,
    // The years and months the end-date slider spans, and the month chosen on it.
    val minEndDate: String = "",
    val maxEndDate: String = "",
    val minCalculatorSliderLabel: String = "",
    val maxCalculatorSliderLabel: String = "",
    val calculatorSliderLabel: String = "",
    val isLearnMoreDialogVisible: Boolean = false,
    // Set by the screens' previews only; nothing in the app reads them.
    val balanceAtEndDate: Int = 0,
    val balanceText: String = "",
    val minimumPaymentAmount: Double = 0.0,
    val paymentRatio: Double = 0.0,
    val sliderMaxValue: Int = 0,
) {
    enum class ScreenState { LOADING, REPAYMENT_ACTIVITY, EXIT }

    val isEndDateMode: Boolean get() = mode == 1
    val selectedTab: Int get() = mode
    val tabs: List<Int> get() = listOf(CreditCoachStrings.tabOne, CreditCoachStrings.tabTwo)

    /** The account could not be loaded: the summary says so. */
    val hasError: Boolean get() = summaryMessage == CreditCoachStrings.loadError
    val errorMessage: Int get() = summaryMessage

    val minimumPayment: Double get() = paymentRangeLower
    val maximumPayment: Double get() = paymentRangeUpper
    val paymentAmountText: String get() = ViewUtils.formatAmount(currentPayment)
    val isSliderInProgress: Boolean get() = useSlider
    val sliderPosition: Float get() = paymentSliderValue.toFloat()
    val calculatorSliderValue: Float get() = endDateSliderValue.toFloat()

    val minMonth: Int get() = startDate?.monthValue ?: 1
    val minYear: Int get() = startDate?.year ?: LocalDate.now().year
    val maxMonth: Int get() = endDate?.monthValue ?: minMonth
    val maxYear: Int get() = endDate?.year ?: minYear
    val selectedMonth: Int get() = selectedMonthDate?.monthValue ?: minMonth
    val selectedYear: Int get() = selectedMonthDate?.year ?: minYear
}

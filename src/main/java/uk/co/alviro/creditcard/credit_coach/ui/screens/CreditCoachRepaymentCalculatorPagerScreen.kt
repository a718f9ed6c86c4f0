/*
 * Renders one page of a repayment calculator: a header column with a title, three detail rows and
 * a tappable learn-more footer, plus a slider area pinned to the bottom. The showMonthlyPayment
 * flag picks the mode for the second and third rows, the slider and every MP_ or ED_ test tag. The
 * only local state is whether the month picker dialog is visible. All figures are read from the
 * passed state, and every user action goes back out through the callbacks, so shown values change
 * only when the caller recomposes with a new state.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.AppColors

import kotlin.Pair

import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.ui.composables.CalculatorDetailRow
import uk.co.alviro.creditcard.credit_coach.ui.composables.appendLearnMoreRepaymentCalculator
import uk.co.alviro.creditcard.credit_coach.ui.composables.SliderCalculatorEndDate
import uk.co.alviro.creditcard.credit_coach.ui.composables.SliderCalculatorMonthlyPayment
import uk.co.alviro.library_compose_widgets.composables.datepicker.MonthPickerDialog

/**
 * onValueChange and onValueChangeFinished go unchanged to whichever slider is shown.
 * onManualPaymentAmountEntry and onSliderProgressCompleted reach only the monthly-payment slider,
 * so in end-date mode this screen never calls them. onManualEndDateEntry fires only from the month
 * picker's confirm.
 */
@Composable
fun CreditCoachRepaymentCalculatorPagerScreen(
    state: CreditCoachCalculatorState,
    showMonthlyPayment: Boolean,
    onLearnMore: () -> Unit,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onManualPaymentAmountEntry: (Pair<String, Boolean>) -> Unit,
    onManualEndDateEntry: (String) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onSliderProgressCompleted: () -> Unit
) {
    // Month picker related
    val monthPickerShow = remember { mutableStateOf(false) }
    // The Box fills the screen so the header column and the slider column can be aligned to the
    // top and bottom on their own.
    Box(
        modifier = Modifier.background(color = AppColors.superLightGreyBlue).fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter), verticalArrangement =  Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The dialog exists only while the flag is true, and both confirm and dismiss clear
            // the flag, so it closes either way.
            if (monthPickerShow.value) {
                // The picker's bounds and its initial month and year come from the state, so the
                // range it offers follows whatever the caller sets.
                MonthPickerDialog(minMonth = state.minMonth, minYear = state.minYear, maxMonth = state.maxMonth, maxYear = state.maxYear, currentMonth = state.selectedMonth, currentYear = state.selectedYear,
                    confirmButtonCLicked = {
                        monthPickerShow.value = false
                        onManualEndDateEntry(it)
                    },
                    dismissDialog = { monthPickerShow.value = false }
                )
            }

            // Set pager
            Text(stringResource(CreditCoachStrings.repaymentCalculatorTitle),
                color = AppColors.charcoalGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(vertical = 8.dp).padding(start = 24.dp)
                    .testTag(if (showMonthlyPayment) "MP_Title" else  "ED_Title")
            )

            // Pager row 1
            CalculatorDetailRow(
                key = CreditCoachStrings.rowOneLabel,
                value = stringResource(
                    CreditCoachStrings.amountFormat,
                    ViewUtils.formatAmount(state.currentPayment)
                ),
                testTag = if (showMonthlyPayment) "MP_Row1" else "ED_Row1"
            )

            // Pager row 2
            if (showMonthlyPayment) {
                // In monthly-payment mode row two shows endDateSelected as given, with no amount
                // formatting, unlike the other rows.
                CalculatorDetailRow(
                    key = CreditCoachStrings.monthlyPaymentRowTwoLabel,
                    value = state.endDateSelected,
                    testTag =  "MP_Row2"
                )
            } else {
                // In end-date mode row two shows the monthly payment passed through amountFormat,
                // for example formatAmount(7.76) in the end-date preview.
                CalculatorDetailRow(
                    key = CreditCoachStrings.endDateRowTwoLabel,
                    value = stringResource(
                        CreditCoachStrings.amountFormat,
                        ViewUtils.formatAmount(state.monthlyPayment)
                    ),
                    testTag =  "ED_Row2"
                )
            }

            // Pager row 3
            CalculatorDetailRow(
                key = CreditCoachStrings.rowThreeLabel,
                value = stringResource(
                    CreditCoachStrings.amountFormat,
                    if (showMonthlyPayment) ViewUtils.formatAmount(state.interest) else ViewUtils.formatAmount(state.interestAtEndDate)
                ),
                testTag =  if (showMonthlyPayment) "MP_Row3" else "ED_Row3"
            )

            // Footer
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(if (showMonthlyPayment) "MP_ReCalc_Footer" else "ED_ReCalc_Footer"),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                // The lookup in onClick finds an annotation only if the text appended to the
                // footer carries this same tag.
                val learnMoreTag = "learn_more_repayment"
                val description = stringResource(CreditCoachStrings.learnMoreFooter)
                // The footer text is rebuilt on each recomposition, and the click lambda captures
                // this instance, so the offsets it checks match the text on screen.
                val footerText = AnnotatedString(description).appendLearnMoreRepaymentCalculator()
                // ClickableText passes the tapped character offset, and querying the range from
                // that offset to itself matches only annotations that span the tapped character.
                ClickableText(
                    text = footerText,
                    modifier = Modifier.testTag(if (showMonthlyPayment) "MP_Learn_more" else "ED_Learn_more"),
                    style = TextStyle(
                        color = AppColors.charcoalGrey,
                        fontSize = 14.sp,
                        letterSpacing = 0.03.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 24.sp
                    ),
                    onClick = {
                        // Only taps on the learn-more annotation open it
                        val annotation = footerText.getStringAnnotations(learnMoreTag, it, it).firstOrNull()
                        if (annotation != null) {
                            // Taps on the footer outside the annotated span fall through with no
                            // callback.
                            onLearnMore()
                        }
                    }
                )
            }
        }

        // Footer
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This is the same flag that chose the header rows, so the slider always matches the
            // figures shown above it.
            if (showMonthlyPayment) {
                // The monthly-payment slider gets both manual-entry and completion callbacks along
                // with the value callbacks.
                SliderCalculatorMonthlyPayment(state, onValueChange, onManualPaymentAmountEntry, onValueChangeFinished, onSliderProgressCompleted)
            } else {
                // The trailing lambda sets the picker flag, which recomposes the header column and
                // shows the dialog, whose confirm then reports the chosen month through
                // onManualEndDateEntry.
                SliderCalculatorEndDate(state, onValueChange, onValueChangeFinished) { monthPickerShow.value = true }
            }
        }
    }
}

/**
 * Preview of monthly-payment mode with every callback a no-op, so taps and slider moves do
 * nothing.
 */
@Preview
@Composable
fun ShowMonthlyPaymentPreview() {
    // Only the fields shown in this mode are set, while the others keep their defaults, including
    // the picker bounds.
    val state = CreditCoachCalculatorState(endDateSelected = "Jan 2058", monthlyPayment = 12.45, currentPayment = 23.3, interest = 12.0, balanceAtEndDate = 650)
    CreditCoachRepaymentCalculatorPagerScreen(state = state, showMonthlyPayment = true, onLearnMore = {}, onValueChange = {}, onManualPaymentAmountEntry = {}, onManualEndDateEntry = {}, onValueChangeFinished = {}, onSliderProgressCompleted = {})
}

/**
 * Preview of end-date mode, which renders the interest-at-end-date row and the end-date slider.
 */
@Preview
@Composable
fun ShowEndDatePreview() {
    // minEndDate and maxEndDate are set here, but the month picker reads minMonth, minYear,
    // maxMonth and maxYear, which keep their defaults.
    val state = CreditCoachCalculatorState(minEndDate = "2020", maxEndDate = "2034", interestAtEndDate = 5.46, monthlyPayment = 7.76, currentPayment = 23.3, balanceAtEndDate = 150)
    CreditCoachRepaymentCalculatorPagerScreen(
        state = state,
        showMonthlyPayment = false,
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onSliderProgressCompleted = {}
    )
}

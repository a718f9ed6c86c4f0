/*
 * Shows a bottom panel for choosing an end date: a title, the chosen date as a tappable label, a
 * slider, and the earliest and latest dates in the lower corners. Every label comes ready-made
 * from CreditCoachCalculatorState, and the slider starts from its calculatorSliderValue. User
 * input goes only to the caller through three callbacks: the slider position while dragging, the
 * same position once the drag ends, and a tap on the date label that asks for the monthly picker.
 * The panel never changes the state itself, so new labels appear only when the caller supplies a
 * new state.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import theme.AppColors

import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState

@Composable
internal fun SliderCalculatorEndDate(
    state: CreditCoachCalculatorState,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onShowMonthlyPickerDialog: () -> Unit,
) {
    // The labels are shown exactly as given, with no formatting or parsing, so an empty string
    // just leaves that text blank.
    val endDate = state.calculatorSliderLabel
    val minDate = state.minCalculatorSliderLabel
    val maxDate = state.maxCalculatorSliderLabel
    // Last value reported while dragging, sent again once the drag finishes
    var sliderValue = state.calculatorSliderValue

    // The background comes before navigationBarsPadding, so the white fills the whole 220dp
    // including the navigation-bar inset. The padding then pushes the content above that inset.
    // The top column and the two bottom columns are stacked in this Box, and each is placed by its
    // own align call.
    Box(
        modifier = (
            Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Color.White)
        ).navigationBarsPadding()
            .testTag("ED_SliderCalculator")
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.credit_coach_end_date_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .testTag("ED_Slider_Title"),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center,
            )

            // A tap only calls onShowMonthlyPickerDialog. The shown date changes only after the
            // caller supplies a new calculatorSliderLabel.
            Text(
                text = endDate,
                modifier = Modifier
                    .testTag("ED_Slider_Row1")
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { onShowMonthlyPickerDialog.invoke() },
                color = colorResource(R.color.credit_coach_accent),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
            )
            // Positions run from 0 to 1000, and the panel itself maps no position to a date. While
            // dragging, each change records the value and calls onValueChange with false. For
            // example, a drag ending at 250 sends (250f, false) on each move. Slider's
            // onValueChangeFinished gives no value, so the panel sends the last recorded value as
            // (250f, true). This true flag lets the caller tell the final position from the
            // updates sent during the drag.
            Slider(
                value = sliderValue,
                onValueChange = {
                    sliderValue = it
                    onValueChange.invoke(
                        Pair(it, false)
                    )
                },
                modifier = Modifier
                    .testTag("ED_slider"),
                valueRange = 0f..1000f,
                onValueChangeFinished = {
                    onValueChangeFinished.invoke(
                        Pair(sliderValue, true)
                    )
                },
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(R.color.credit_coach_accent),
                    disabledThumbColor = AppColors.neutral(),
                    activeTrackColor = colorResource(R.color.credit_coach_accent),
                    inactiveTrackColor = AppColors.neutral(),
                ),
            )
        }

        // This column is pinned to the Box's bottom-left corner, overlapping the space under the
        // slider. It has a fixed 100dp width, so long date labels wrap instead of widening the
        // panel.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width(100.dp)
                .padding(
                    top = 24.dp,
                    bottom = 16.dp,
                )
                .testTag("ED_Min_Column"),
            horizontalAlignment = Alignment.Start,
        ) {
            // The date is 60dp wide and the caption below it 40dp, and both texts are centred. The
            // different start paddings, 8dp and 16dp, line the narrower caption up under the date.
            Text(
                text = minDate,
                modifier = Modifier
                    .width(60.dp)
                    .padding(start = 8.dp),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Thin,
            )
            Text(
                text = stringResource(R.string.end_date_min_caption),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                    )
                    .width(40.dp),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Thin,
            )
        }

        // This mirrors the minimum column at the right edge. An end padding of 16dp lines it up
        // with the slider's horizontal padding.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .width(100.dp)
                .padding(
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .testTag("ED_Max_Column"),
            horizontalAlignment = Alignment.End,
        ) {
            // Unlike the minimum date, this label is right-aligned so it sits flush with the
            // panel's right side.
            Text(
                text = maxDate,
                modifier = Modifier
                    .width(60.dp),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.Thin,
            )
            Text(
                text = stringResource(R.string.end_date_max_caption),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(40.dp),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Thin,
            )
        }
    }
}

@Composable
@Preview
internal fun SliderCalculatorEndDatePreview() {
    // The preview fills in the three labels and a monthly payment, and passes no-op callbacks.
    // Dragging or tapping in the preview only changes the local slider value.
    SliderCalculatorEndDate(
        CreditCoachCalculatorState(
            minCalculatorSliderLabel = "Jan 2025",
            maxCalculatorSliderLabel = "Jan 2028",
            calculatorSliderLabel = "Aug 2025",
            monthlyPayment = 130.0,
        ),
        {},
        {},
        {},
    )
}

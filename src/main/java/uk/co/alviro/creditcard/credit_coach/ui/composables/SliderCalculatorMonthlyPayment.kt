/*
 * Renders a monthly-payment picker with a title, a centred editable amount field, a slider, and
 * minimum and maximum labels pinned to the bottom corners, all driven by one
 * CreditCoachCalculatorState. Slider drags report each position with false through onValueChange,
 * and the last dragged position with true through onValueChangeFinished. Typed amounts are
 * reported only when the keyboard's Done action fires, through onManualPaymentAmountEntry with
 * true. While state.isSliderInProgress is set, the field mirrors state.paymentAmountText instead
 * of the typed text, and the next focus change calls onSliderProgressCompleted.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import formatting.onEveryFocusChangeUnfocused
import theme.AppColors
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState

/**
 * Every callback takes a Pair whose Boolean marks whether the value is final: true from Done and
 * from the end of a drag, false for each intermediate slider move.
 */
@Composable
fun SliderCalculatorMonthlyPayment(
    state: CreditCoachCalculatorState,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onManualPaymentAmountEntry: (Pair<String, Boolean>) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onSliderProgressCompleted: () -> Unit
) {
    // Shown directly while the slider is being dragged, and as the placeholder until the user
    // starts editing.
    val sliderInitialText = state.paymentAmountText
    // Both range labels pass state.minimumPayment and state.maximumPayment through
    // ViewUtils.formatAsCurrency and then into the same amount format string, so they are styled
    // the same way.
    val minRangeLabel = stringResource(
        R.string.credit_coach_amount_format,
        ViewUtils.formatAsCurrency(state.minimumPayment)
    )

    val maxRangeLabel = stringResource(
        R.string.credit_coach_amount_format,
        ViewUtils.formatAsCurrency(state.maximumPayment)
    )

    // Plain locals, reset on every recomposition and shared by the callbacks below
    var value = state.sliderPosition
    // Remembered, so typed text survives recomposition; it is seeded only once from the first
    // paymentAmountText, and later changes to the state do not re-seed it.
    val textState = remember { mutableStateOf(sliderInitialText) }
    val focusManager = LocalFocusManager.current
    // Set true only by the Done action and reset by typing; the unfocus branch below normalises
    // the text only when this is true.
    var hasValueChangeFinished: Boolean = false
    // While true, the placeholder is blank, so an empty focused field shows nothing instead of the
    // old amount.
    val hasValueChangeState = remember {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(Color.White)
            .navigationBarsPadding()
            .testTag("MP_SliderCalculator"),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
        ) {

            Text(
                text = stringResource(R.string.credit_coach_slider_title),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .testTag("MP_Slider_Title"),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )

            // The slider's state text takes precedence over what the user typed while a drag is in
            // progress.
            TextField(
                value =
                if (state.isSliderInProgress) sliderInitialText
                else textState.value,
                onValueChange = { newValue ->
                    hasValueChangeState.value = true
                    hasValueChangeFinished = false
                    textState.value = newValue
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("MP_Slider_Row1")
                    .onFocusChanged { focusState ->
                        if (state.isSliderInProgress) onSliderProgressCompleted()
                        // Gaining focus wipes the text so the user types a fresh amount, and the
                        // placeholder is hidden by setting hasValueChangeState.
                        if (focusState.isFocused) {
                            hasValueChangeState.value = true
                            textState.value = ""
                        } else if (!focusState.isFocused && hasValueChangeFinished) {
                            val newValue = textState.value.onEveryFocusChangeUnfocused(
                                state.minimumPayment,
                                state.maximumPayment
                            )
                            textState.value = newValue
                        }
                    },
                placeholder = {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = if (hasValueChangeState.value) "" else sliderInitialText,
                        color = colorResource(R.color.credit_coach_primary),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.h4
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                textStyle = MaterialTheme.typography.h4
                    .copy(
                        color = colorResource(R.color.credit_coach_primary),
                        textAlign = TextAlign.Center
                    ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        val amount = if (textState.value.isEmpty())
                            state.maximumPayment.toString() else textState.value
                        textState.value = amount
                        hasValueChangeFinished = true
                        hasValueChangeState.value = false
                        val enteredAmount = if (textState.value.isEmpty())
                            state.maximumPayment.toString() else textState.value
                        onManualPaymentAmountEntry(enteredAmount to true)
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true
            )

            // The local value is updated on each drag step, so onValueChangeFinished reports the
            // last dragged position rather than the starting state.sliderPosition.
            Slider(
                value = value,
                onValueChange = {
                    value = it
                    onValueChange(it to false)
                },
                modifier = Modifier
                    .testTag("MP_slider"),
                valueRange = 0f..1000f,
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(R.color.credit_coach_primary),
                    disabledThumbColor = AppColors.sliderGrey,
                    activeTrackColor = colorResource(R.color.credit_coach_primary),
                    inactiveTrackColor = AppColors.sliderGrey
                ),
                onValueChangeFinished = { onValueChangeFinished(value to true) }
            )
        }

        // Bottom-left column: the formatted minimum amount above its caption, fixed at 100dp wide
        // so it does not overlap the slider area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width(100.dp)
                .padding(
                    bottom = 16.dp,
                    top = 24.dp
                )
                .testTag("MP_Min_Column"),
            horizontalAlignment = Alignment.Start
        ) {
            // The amount is narrowed to 60dp and inset 8dp so it sits roughly over the left end of
            // the track.
            Text(
                text = minRangeLabel,
                modifier = Modifier
                    .width(60.dp)
                    .padding(start = 8.dp),
                textAlign = TextAlign.Center,
                color = AppColors.rangeLabelGrey,
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Thin
            )

            Text(
                text = stringResource(R.string.credit_coach_slider_min_label),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .width(40.dp),
                textAlign = TextAlign.Center,
                color = AppColors.rangeLabelGrey,
                fontWeight = FontWeight.Thin
            )
        }

        // Bottom-right mirror of the minimum column, aligned to the end and given an extra 16dp
        // end padding to match the Column's horizontal padding above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .width(100.dp)
                .padding(bottom = 16.dp, top = 24.dp, end = 16.dp)
                .testTag("MP_Max_Column"),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = maxRangeLabel,
                modifier = Modifier
                    .width(60.dp),
                textAlign = TextAlign.End,
                color = AppColors.rangeLabelGrey,
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Thin
            )

            Text(
                text = stringResource(R.string.credit_coach_slider_max_label),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(40.dp),
                textAlign = TextAlign.Center,
                color = AppColors.rangeLabelGrey,
                fontWeight = FontWeight.Thin
            )
        }
    }
}

/**
 * Sample state for layout inspection, with a balance text, a 253.0 minimum payment, a ratio of 1.0
 * and a slider maximum of 800; every callback is a no-op.
 */
@Composable
fun SliderCalculatorMonthlyPaymentPreview() {
    SliderCalculatorMonthlyPayment(
        state = CreditCoachCalculatorState(
            balanceText = "\u00a31222",
            minimumPaymentAmount = 253.0,
            paymentRatio = 1.0,
            sliderMaxValue = 800
        ),
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onValueChangeFinished = {},
        onSliderProgressCompleted = {}
    )
}

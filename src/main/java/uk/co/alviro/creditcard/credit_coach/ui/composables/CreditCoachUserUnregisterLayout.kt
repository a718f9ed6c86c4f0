/*
 * Shows a white, padded column with a register image, an off-by-default switch and two fixed lines
 * of text, and turns each switch-on into one call to onUserRegister. The switch position is the
 * only state, held locally with remember. A LaunchedEffect keyed on that state runs after each
 * change has been composed, calls the callback and flips the state back to false. The switch
 * therefore snaps back to off, and the caller alone decides what registering does.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.AppColors

import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.library_compose_widgets.theme.GlobalColors

/**
 * Takes only the callback and no registration state, so the switch always starts unchecked.
 */
@Composable
fun CreditCoachUserUnregisterLayout(
    onUserRegister: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp),
    ) {
        // Kept with remember inside the Column, so it survives recomposition but is lost when this
        // layout leaves composition.
        var checkedState by remember { mutableStateOf(false) }
        // The two paddings stack: 4dp top plus 4dp vertical gives 8dp above the row and 4dp below
        // it.
        Row(modifier = Modifier
            .padding(top = 4.dp)
            .padding(vertical = 4.dp)) {
            Image(painterResource(CreditCoachDrawables.REGISTER_IMAGE),
                contentDescription = stringResource(CreditCoachStrings.SHOULD_REGISTER_DESCRIPTION))
            // Weight 1f takes all leftover row width, pushing the switch to the right edge after
            // the image.
            Spacer(modifier = Modifier.weight(1f))
            // The checked thumb and track share the primary colour; when unchecked, the thumb is
            // white on a separate track colour.
            Switch(checked = checkedState, onCheckedChange = { checkedState = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(CreditCoachColors.PRIMARY),
                    checkedTrackColor = colorResource(CreditCoachColors.PRIMARY),
                    uncheckedThumbColor = GlobalColors.WHITE,
                    uncheckedTrackColor = GlobalColors.UNCHECKED_TRACK
                )
            )
        }
        // Both texts share one style; the first has 16dp above and below, and the second only 16dp
        // below, so the gap between them is 16dp.
        Text(text = stringResource(CreditCoachStrings.WANT_TO_USE_CREDIT_COACH),
            modifier = Modifier
                .padding(vertical = 16.dp),
            fontSize = 14.sp,
            color = AppColors.BASIC_TEXT,
            fontWeight = FontWeight.Normal)
        Text(text = stringResource(CreditCoachStrings.UPDATE_SWITCH_VALUE),
            modifier = Modifier
                .padding(bottom = 16.dp),
            fontSize = 14.sp,
            color = AppColors.BASIC_TEXT,
            fontWeight = FontWeight.Normal)
        // Turning the switch on starts registration and resets the switch
        LaunchedEffect(checkedState) {
            // The effect also runs on first composition and again after the reset with the value
            // false; this check skips both of those runs.
            if (checkedState) {
                // This runs as an effect once the toggle has been composed. Setting the state back
                // to false makes the next effect skip this block, so each switch-on calls
                // onUserRegister once.
                onUserRegister()
                checkedState = false
            }
        }
    }
}

/**
 * The no-op callback means toggling in an interactive preview only shows the switch resetting.
 */
@Preview
@Composable
fun CreditCoachUserUnregisterLayoutPreview() {
    CreditCoachUserUnregisterLayout(
        onUserRegister = {},
    )
}

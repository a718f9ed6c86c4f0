/*
 * Renders a full-screen payment error page from a PaymentsScreenState: an icon, a bold title and a
 * body text, then a white card at the bottom holding action buttons. The icon, title and body each
 * use a default resource when the state leaves that field null. Each button is drawn only when its
 * visibility flag in the state is true. Button taps are not handled here but passed to the
 * caller's lambdas, and both the skip-for-now and OK buttons call onContinueAction.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import colors.PaymentsColors
import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ErrorScreen(
    state: PaymentsScreenState,
    onContinueAction: () -> Unit,
    onTryAgain: () -> Unit,
    onPayOnline: () -> Unit)
{
    // Children stack from the top and are centred horizontally; the weighted Spacer below relies
    // on this being a Column.
    Column(
        Modifier
            .background(PaymentsColors.getBackgroundColor())
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // A null errorIcon selects the generic DrawableIds.error graphic, so the image is never
        // absent.
        val graphic = state.errorIcon ?: DrawableIds.error
        Image(
            painterResource(id = graphic),
            stringResource(PaymentsStringIds.accessibility_error_graphic),
            modifier = Modifier.padding(top = 48.dp),
        )

        // The title falls back to the generic "unable to complete" string when errorTitle is null.
        val title = stringResource(id = state.errorTitle ?: PaymentsStringIds.error_title_unable_to_complete)
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp)
        )
        // brandName is passed as a format argument, so it fills a placeholder in whichever body
        // string is chosen. Java-style formatting ignores extra arguments, so a body string
        // without a placeholder still renders.
        val body = stringResource(state.errorBody ?: PaymentsStringIds.error_body_unable_to_complete, state.brandName)
        Text(
            text = body,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        )

        // The Spacer takes all vertical space left after the image and texts, which pins the
        // button card to the bottom. For example, if the text content uses 400dp and the card
        // 200dp on an 800dp screen, the spacer gets 200dp.
        Spacer(modifier = Modifier.weight(1f))

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            color = Color.White,
            elevation = 4.dp
        ) {
            Column {

                val buttonColors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(ColorRes.button_background),
                    contentColor = colorResource(ColorRes.button_content)
                )
                val buttonColorsOnline = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(ColorRes.button_background),
                    contentColor = colorResource(ColorRes.button_content)
                )

                // Padding is applied to the top and then to both sides. Each button gets 16dp
                // above it and 16dp at each side, with none below.
                if (state.tryAgainButtonVisible) {
                    Button(onClick = onTryAgain,
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        colors = buttonColors)
                    {
                        Text(text = stringResource(id = PaymentsStringIds.button_try_again))
                    }
                }

                if (state.payOnlineButtonVisible) {
                    Button(onClick = onPayOnline,
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        colors = if (state.tryAgainButtonVisible) buttonColorsOnline else buttonColors)
                    {
                        Text(text = stringResource(id = PaymentsStringIds.button_pay_online))
                    }
                }

                if (state.skipForNowButtonVisible) {
                    // No colors argument is given, so this button uses ButtonDefaults' theme
                    // colours. padding(16.dp) followed by horizontal padding gives 16dp above and
                    // below and 32dp at each side.
                    Button(
                        onClick = onContinueAction,
                        modifier = Modifier.padding(16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                    )
                    {
                        Text(text = stringResource(id = PaymentsStringIds.button_skip_for_now))
                    }
                }

                // The OK button shares onContinueAction with the skip button. If both flags are
                // true, both buttons appear and do the same thing.
                if (state.okButtonVisible) {
                    Button(
                        onClick = onContinueAction,
                        modifier = Modifier.padding(16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        colors = buttonColors
                    ) {
                        Text(text = stringResource(id = PaymentsStringIds.button_ok))
                    }
                }
            }
        }
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
private fun ErrorScreenPreview(
    state: PaymentsScreenState
) {
    // The preview passes no-op lambdas, so taps on its buttons do nothing.
    ErrorScreen(state, {}, {}, {})
}

/*
 * Builds the direct debit success screen as a white column. A weighted ScrollableContent fills the
 * height above a bottom box that holds the continue button. SuccessContent stacks a round success
 * icon, a divider, a title and a centred body, each spaced with DirectDebitLayout.contentPadding
 * plus fixed top gaps. The screen keeps no state and hands the continue tap to the caller's
 * onContinueAction. The preview wraps it in ComposableTheme with a no-op callback.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.colorNine
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun DDSuccessScreen(onContinueAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight(1f) is reachable here only because the call sits inside Column's scope. It gives
        // the scroll area all the height the button box leaves free, which keeps the button at the
        // bottom.
        ScrollableContent(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterHorizontally,
            content = {
                SuccessContent()
            }
        )

        // The box spans the full width and draws a white background shaped with 8dp rounding on
        // the top corners only, under the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        ) {
            PrimaryButton(
                stringResource(id = DirectDebitStrings.continueButton),
                onContinueAction
            )
        }
    }
}


/**
 * Success icon, divider, title and body of the direct debit success screen.
 */
@Composable
private fun ColumnScope.SuccessContent() {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 56dp circle holds a 30dp icon centred by align, which leaves a 13dp ring of
        // colorNine on each side, since (56 - 30) / 2 = 13.
        Box(
            modifier = Modifier.size(56.dp).background(colorNine, CircleShape)
        ) {
            Icon(
                painterResource(DirectDebitDrawables.successIcon),
                stringResource(DirectDebitStrings.successIconDescription),
                Modifier.align(Alignment.Center).size(30.dp),
                tint = Color.White
            )
        }
        // Padding modifiers add up, so the gap above the divider is the top of contentPadding plus
        // 48dp. The title below chains the same two paddings in the other order and gets the same
        // total.
        Divider(Modifier.padding(DirectDebitLayout.contentPadding).padding(top = 48.dp))
        StyleableText(
            stringResource(DirectDebitStrings.successTitle),
            Modifier.padding(top = 48.dp).padding(DirectDebitLayout.contentPadding),
            MaterialTheme.typography.h6
        )
        // Only the body's style sets centred alignment. The title keeps h6 as it is.
        StyleableText(
            stringResource(DirectDebitStrings.successBody),
            Modifier.padding(top = 16.dp).padding(DirectDebitLayout.contentPadding),
            MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
        )
    }
}

@Preview
@Composable
internal fun DDSuccessScreenInitial() {
    ComposableTheme(themeFor()) {
        DDSuccessScreen(onContinueAction = { })
    }
}

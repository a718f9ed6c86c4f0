/*
 * Builds a full-screen direct debit success notice on a white background. The upper column scrolls
 * and holds an image, a title, a body and a flat card that shows the same title and body again in
 * smaller type. A continue button sits below that column. The screen holds no state and only
 * reports the tap through the caller's onContinueAction. The preview renders it inside
 * ComposableTheme with a no-op callback.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorTwo
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun DDSuccessNoticeScreen(onContinueAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight with fill set to true gives this column all the height left after the button is
        // measured. This keeps the button at the bottom and makes only this part scroll when the
        // content is taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, true)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description comes from a string resource so accessibility services can
            // announce the image.
            Image(
                modifier = Modifier.padding(top = 32.dp),
                painter = painterResource(id = DirectDebitDrawables.successImage),
                contentDescription = stringResource(id = DirectDebitStrings.noticeImageDescription)
            )

            // fillMaxWidth lets TextAlign.Center centre each line across the whole padded width,
            // so long titles that wrap stay centred.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                text = stringResource(id = DirectDebitStrings.noticeTitle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                text = stringResource(id = DirectDebitStrings.noticeBody),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // With zero elevation the card casts no shadow and is set apart only by its colorTwo
            // background.
            Card(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                backgroundColor = colorTwo,
                elevation = 0.dp
            ) {
                NoticeContent()
            }
        }

        // The button is placed outside the scrolling column, so it stays on screen however long
        // the content above it is.
        PrimaryButton(
            stringResource(id = DirectDebitStrings.continueButton),
            onContinueAction
        )
    }
}

/**
 * Title and description shown in the direct debit success notice card.
 */
@Composable
private fun NoticeContent() {
    // Padding comes before fillMaxWidth, so the children fill the card's width minus 16dp on each
    // side.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(DirectDebitStrings.noticeTitle),
            Modifier.fillMaxWidth().padding(bottom = 8.dp),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            stringResource(DirectDebitStrings.noticeBody),
            Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The preview passes an empty lambda, so tapping continue in the preview does nothing.
 */
@Preview
@Composable
internal fun DDSuccessNoticePreview() {
    ComposableTheme(themeFor()) {
        DDSuccessNoticeScreen(onContinueAction = {})
    }
}

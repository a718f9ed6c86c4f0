/*
 * Shows a white confirmation that a card has been added to the wallet. It stacks a header icon, a
 * main image, a bold title, a message naming the card and a footer image, with one button under
 * them that calls onDismissAction. Everything, the button included, sits in one outer column that
 * scrolls as a whole, so on a short screen the button scrolls with the content instead of staying
 * pinned. The card name is used only inside the message text, and no state is kept beyond the
 * scroll position.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.creditcard.R

/**
 * cardDisplayName is used only as the format argument of the message string. onDismissAction is
 * attached only to the button; no back-press handling is set up in this composable.
 */
@Composable
fun MyCardAddedToGpay(cardDisplayName: String,
                      onDismissAction: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally){

        Column(modifier = Modifier
            .weight(1.0F)
            .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){
            // The three images are decorative: their contentDescription is null, so accessibility
            // skips them. Their heights are fixed in dp (36, 80 and 80) and their top padding
            // spaces them out.
            Image(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(36.dp),
                painter = painterResource(R.drawable.added_to_gpay_top_icon),
                contentDescription = null)
            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(80.dp),
                painter = painterResource(R.drawable.added_to_gpay_image),
                contentDescription = null)
            // The title sets its weight and size directly instead of taking a typography style
            // from the theme, so theme changes do not resize it.
            Text(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = stringResource(R.string.added_to_gpay_title),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
            )
            // stringResource fills the format argument of the message string with cardDisplayName,
            // for example the masked name given in the preview. A lineHeight of 24sp spaces
            // wrapped lines at the 18sp text size, and the side padding keeps centred text off the
            // screen edges.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(R.string.added_to_gpay_message, cardDisplayName),
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )

            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(80.dp),
                painter = painterResource(R.drawable.added_to_gpay_footer_image),
                contentDescription = null)
        }

        // The button is the last child of the scrolling outer column, after the content block, so
        // it appears at the end of the scrolled content.
        PrimaryButton(text = stringResource(R.string.added_to_gpay_button), onClickAction = onDismissAction)

    }
}

@Preview
@Composable
fun AddedToGPayPreview() {
    ComposableTheme(themeFor()) {
        // The preview supplies a sample display name and an empty dismiss lambda to show the
        // formatted message.
        MyCardAddedToGpay(cardDisplayName = "Sam Sample - •••• 7394") {

        }
    }
}

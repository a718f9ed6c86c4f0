/*
 * Renders a card's details screen from a CardDetailsState: a card image, a heading, the number and
 * expiry block, and the CVV block, all in one scrolling column. Each copy or reveal tap updates
 * two local "copied" flags and then calls the matching caller-supplied callback. The flags live
 * only in this composable, while the card data and the loading and error flags come from state.
 * After the column, a loading spinner or an error dialog is emitted depending on state.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.mycard.R
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ScreenBackgroundColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CardDetailsScreen(
    state: CardDetailsState,
    copyCardDetailsAction: () -> Unit,
    revealCardNumberAction: () -> Unit,
    viewCVVAction: () -> Unit,
    copyCVVAction: () -> Unit,
    onDismissErrorAction: () -> Unit
) {
    // The two flags are remembered across recompositions, and the copy handlers keep at most one
    // of them true, so only the last copied item shows as copied.
    var cardDetailsCopied by remember { mutableStateOf(false) }
    var cvvDetailsCopied by remember { mutableStateOf(false) }

    // Padding is applied before background, so the coloured area starts inside the 32dp side
    // margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp)
            .background(ScreenBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CreditCardImage(
            Modifier
                .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 24.dp),
            imageId = state.imageId,
            textColor = state.textColor,
            contentDescription = stringResource(
                id = R.string.card_title,
                state.cardNumber.take(4)
            ) + stringResource(
                id = R.string.card_description,
                state.expiryDate,
                state.cardNumber.take(4)
            )
        )

        Text(
            text = stringResource(id = R.string.card_details_copy_title),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )

        CardDetailsCard(
            cardNumber = state.cardNumber,
            expiry = state.expiryDate,
            isHidden = false,
            detailsCopied = cardDetailsCopied,
            revealCardNumberAction = revealCardNumberAction,
            copyAction = {
                cardDetailsCopied = true
                cvvDetailsCopied = false
                copyCardDetailsAction.invoke()
            },
            modifier = Modifier
                .padding(top = 24.dp)
        )

        CardDetailsCVV(
            cvv = state.cvv,
            detailsCopied = cvvDetailsCopied,
            revealCVVAction = {
                cvvDetailsCopied = false
                viewCVVAction.invoke()
            },
            copyCVVAction = {
                cardDetailsCopied = false
                cvvDetailsCopied = true
                copyCVVAction.invoke()
            },
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
        )
    }

    when {
        // Loading is checked first, so if isLoading and isError are both true, only the spinner
        // appears.
        state.isLoading -> FullScreenLoadingSpinner(0.2f)
        state.isError -> {
            // The dialog stays up until the caller clears isError in response to
            // onDismissErrorAction.
            ThemeAlertDialog(
                title = stringResource(id = R.string.card_details_error_title),
                body = stringResource(id = R.string.card_details_error_description),
                positiveButtonText = stringResource(id = R.string.button_ok),
                onPositiveButton = onDismissErrorAction,
            )
        }
        else -> Unit
    }
}

@Composable
@Preview
fun CardDetailsScreenPreview() {
    ComposableTheme(themeFor()) {
        CardDetailsScreen(
            state = CardDetailsState(),
            copyCardDetailsAction = {},
            revealCardNumberAction = {},
            viewCVVAction = {},
            copyCVVAction = {},
            onDismissErrorAction = {}
        )
    }
}

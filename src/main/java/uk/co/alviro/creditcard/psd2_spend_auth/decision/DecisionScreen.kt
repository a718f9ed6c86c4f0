/*
 * Renders a screen where the user approves or declines a pending card transaction, driven by a
 * view model's UI state. DecisionScreen connects the view model to the UI. It hands over the
 * transaction on first composition, forwards back presses and dialog dismissals as events, and
 * overlays an error dialog when validation fails. DecisionContent holds no state of its own and
 * only draws what it is given. While loading it shows a full-screen spinner; otherwise it shows
 * the card, merchant, amount, date and warning above a bottom bar of confirm and decline actions.
 * Confirm goes through the view model with onConfirm passed inside the event, while decline sends
 * its event and navigates at once.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decision

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.SecondaryTextColor
import uk.co.alviro.library_compose_widgets.theme.SurfaceColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun DecisionScreen(
    transaction: PSD2TransactionPendingUIModel,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    viewModel: DecisionViewModel = hiltViewModel(),
) {
    // The state holder reference is remembered once. Reading it through `by` still fetches the
    // current value on each read, so the screen recomposes when the view model updates it.
    val state by remember { viewModel.uiState }
    // The context is captured here because LocalContext can only be read during composition, not
    // inside the BackHandler lambda below.
    val context = LocalContext.current

    // While this screen is composed, system back presses are intercepted and handed to the view
    // model instead of popping the screen directly.
    BackHandler {
        viewModel.onEvent(DecisionEvent.BackNavigation(context))
    }

    // With Unit as the key this runs once each time the screen enters composition. A later change
    // to the transaction parameter alone does not hand the new value to the view model.
    LaunchedEffect(Unit) {
        viewModel.showTransaction(transaction)
    }

    // The dialog is drawn on top of the content for as long as errorOnValidate is true. Its only
    // button sends DismissDialog, leaving the view model to clear the flag.
    if (state.errorOnValidate) {
        ThemeAlertDialog(
            title = stringResource(R.string.decision_error_dialog_title),
            body = stringResource(R.string.decision_error_dialog_message),
            positiveButtonText = stringResource(R.string.decision_error_dialog_button),
            onPositiveButton = { viewModel.onEvent(DecisionEvent.DismissDialog) },
        )
    }

    DecisionContent(
        state = state,
        onConfirm = onConfirm,
        onDecline = onDecline,
        userEvent = viewModel::onEvent,
    )
}

@Composable
fun DecisionContent(
    state: DecisionUiState,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    userEvent: (DecisionEvent) -> Unit,
) {
    // While loading, the whole scaffold is replaced, so neither action button exists and cannot be
    // tapped.
    if (state.isLoading) {
        FullScreenLoadingSpinner()
    } else {
        Scaffold(
            bottomBar = {
                Surface(
                    shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                    color = SurfaceColor,
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // onConfirm is wrapped in the Approve event rather than called here, so
                        // navigation happens only if and when the view model invokes it. Disabling
                        // the button while ctaLoading is set blocks a second submit during the
                        // request.
                        PrimaryButton(
                            text = stringResource(R.string.decision_confirm_button),
                            onClickAction = { userEvent(DecisionEvent.Approve { onConfirm() }) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("DecisionScreen_ConfirmButton"),
                            enabled = !state.ctaLoading,
                            isLoading = state.ctaLoading,
                        )
                        // Unlike confirm, decline sends its event and then calls onDecline
                        // straight away without waiting on the view model. It is also disabled
                        // while ctaLoading is set, so it cannot race a pending approval. The label
                        // is upper-cased with the current locale.
                        HyperlinkButton(
                            text = stringResource(R.string.decision_decline_button).toUpperCase(Locale.current),
                            textColor = Color.Red,
                            onLinkClick = {
                                userEvent(DecisionEvent.Decline)
                                onDecline()
                            },
                            enabled = !state.ctaLoading,
                            modifier = Modifier
                                .testTag("DecisionScreen_DeclineButton")
                                .padding(bottom = 16.dp)
                                .height(24.dp),
                        )
                    }
                }
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                // The card image takes half the column width and draws its overlay text in the
                // colour supplied by state.
                CreditCardImage(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    imageId = state.cardImageId,
                    textColor = state.cardTextColor,
                    text = state.cardText,
                )

                Spacer(modifier = Modifier.height(36.dp))
                // Test tags such as this one let UI tests find nodes; renaming a tag breaks any
                // test that looks it up.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("DecisionScreen_Title"),
                    text = stringResource(R.string.decision_title),
                    color = Color.Black,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    modifier = Modifier
                        .testTag("DecisionScreen_Description"),
                    text = buildAnnotatedString {
                        // The sentence is built as start text, one space, the bold merchant name,
                        // then end text. No space is added before the end text, so that string
                        // must carry its own. For example, "Pay", "Shop" and " now?" give "Pay
                        // Shop now?".
                        append(stringResource(R.string.decision_description_start))
                        append(" ")
                        // The merchant name is shown in bold within the description
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(state.merchantName)
                        }
                        append(stringResource(R.string.decision_description_end))
                    },
                    color = Color.Black,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The amount and date arrive already formatted as strings in the state and are
                // shown unchanged.
                Text(
                    modifier = Modifier
                        .testTag("DecisionScreen_Amount"),
                    text = state.transactionAmount,
                    color = Color.Black,
                    style = MaterialTheme.typography.h6
                        .copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier
                        .testTag("DecisionScreen_Date"),
                    text = state.transactionDate,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center,
                    color = SecondaryTextColor,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The warning uses bold red body text so it stands out from the grey date above
                // it.
                Text(
                    modifier = Modifier
                        .testTag("DecisionScreen_Warning"),
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.decision_warning),
                    style = MaterialTheme.typography.body2
                        .copy(fontWeight = FontWeight.Bold),
                    color = Color.Red,
                )
            }
        }
    }
}

@Preview
@Composable
private fun DecisionContentPreview(
    state: DecisionUiState,
) {
    // The content is wrapped in the app theme so that theme colours and typography resolve in the
    // preview. The callbacks are no-ops because nothing is wired up there.
    ComposableTheme(themeFor()) {
        DecisionContent(
            state = state,
            onConfirm = {},
            onDecline = {},
            userEvent = {},
        )
    }
}

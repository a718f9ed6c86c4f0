/*
 * Draws a payment-amount entry screen purely from a PaymentsScreenState and reports every user
 * action through the callbacks passed in, so it keeps no state of its own. When the learn-more
 * flag is set, only the learn-more dialog is drawn. Otherwise it draws a column with a toolbar, a
 * scrolling area and a bottom Continue bar, which holds a header with an optional error, the
 * amount field and hint texts. A minimum-amount warning dialog can overlay this column. The
 * previews render fixed states, and the private helpers at the end supply the warning dialog's
 * title and button texts.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import hyperlink.appendHyperLinkText
import colors.PaymentsColors.screenBackground
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.MinimumAmountField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.ContractualMinimumLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Suppresses the lint ResourceType check for the whole function, which covers every stringResource
 * call here, including the one whose id comes from state.warningDialogBody.
 */
@SuppressLint("ResourceType")
@Composable
fun OtherAmountScreen(
    state: PaymentsScreenState,
    onAmountChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onWarningDialogDismissed: () -> Unit,
    onWarningDialogOK: () -> Unit,
    onLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit
) {
    // The learn-more dialog replaces the whole screen, including the warning dialog in the else
    // branch, so if both flags are set only the learn-more dialog is visible.
    if (state.contractualMinimumLearnMoreDialogShowing) {
        ContractualMinimumLearnMoreDialog(onLearnMoreDialogDismiss)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(screenBackground)
        ) {
            Toolbar(
                title = stringResource(PaymentsStringIds.otherAmountTitle),
                action = onBackAction
            )
            // weight(1f) gives the scrolling area all height left over after the toolbar and the
            // bottom bar, which keeps the Continue bar pinned to the bottom however long the
            // content is.
            ScrollableContent(Modifier.weight(1f)) {
                PaymentsHeader(
                    title = stringResource(PaymentsStringIds.otherAmountHeaderTitle),
                    error = when {
                        // The when branches are checked in order, so the current-balance error
                        // wins when both error flags are set, and null means the header shows no
                        // error; currentBalance fills the string's format argument, e.g. 11.2 in
                        // the previews.
                        state.showCurrentBalanceErrorMessage -> stringResource(
                            PaymentsStringIds.currentBalanceError,
                            state.currentBalance
                        )

                        state.showLessThanMinAmountError -> stringResource(PaymentsStringIds.lessThanMinAmountError)

                        else -> null
                    }
                )
                PaymentsTable {
                    PaymentsRow(stringResource(id = PaymentsStringIds.amountRowTitle), false) {
                        // The field receives the raw entered string and hands edits straight to
                        // onAmountChanged, so any parsing or validation of the amount happens
                        // outside this screen; the minimum-required subtitle follows the warning
                        // dialog flag, not a separate flag.
                        MinimumAmountField(
                            value = state.otherAmountStr,
                            minAmount = state.defaultMinAmountStr,
                            onValueChanged = onAmountChanged,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            showMinReqSubtitle = state.showMinimumAmountWarningDialog,
                            showLessCBSubtitle = state.showCurrentBalanceErrorMessage
                        )
                    }
                }
                // A 1dp strip in the screen background colour, drawn as a divider between the
                // amount table and the notes below.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(screenBackground)
                )
                // The empty-amount hint appears only while the amount string is empty; any
                // character, even a space, hides it.
                if (state.otherAmountStr.isEmpty()) {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp
                        ),
                        color = Color.Black,
                        fontSize = 12.sp,
                        letterSpacing = 0.01.sp,
                        text = stringResource(PaymentsStringIds.emptyAmountHint)
                    )
                }
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                    color = Color.Black,
                    fontSize = 12.sp,
                    letterSpacing = 0.01.sp,
                    lineHeight = 20.sp,
                    text = stringResource(PaymentsStringIds.otherAmountNote)
                )
            }

            // Whether Continue is enabled comes only from state.otherAmountContinueButtonEnabled;
            // this screen does no check of its own before calling onContinueAction.
            BottomBar(
                text = stringResource(id = PaymentsStringIds.continueLabel),
                onAction = onContinueAction,
                enabled = state.otherAmountContinueButtonEnabled
            )
        }

        // Drawn after the Column so it overlays the screen, and only reachable when the learn-more
        // dialog is not showing.
        if (state.showMinimumAmountWarningDialog) {
            // Tapping outside the dialog and pressing the dismiss button both call
            // onWarningDialogDismissed, and only the confirm button calls onWarningDialogOK. The
            // body is the string from state.warningDialogBody with a learn-more link appended
            // under the tag learn_more. A tap calls onLearnMore only when the tapped character
            // offset falls inside that tagged span, so taps elsewhere in the body do nothing.
            AlertDialog(
                backgroundColor = Color.White,
                contentColor = Color.Black,
                onDismissRequest = onWarningDialogDismissed,
                confirmButton = {
                    Button(onClick = onWarningDialogOK) {
                        otherAmountButtonLabel()
                    }
                },
                dismissButton = {
                    Button(onClick = onWarningDialogDismissed) {
                        otherAmountButtonCaps()
                    }
                },
                title = {
                    otherAmountTitleText()
                },
                text = {
                    val message = AnnotatedString(stringResource(state.warningDialogBody))
                        .appendHyperLinkText(
                            text = stringResource(PaymentsStringIds.learnMore),
                            tag = "learn_more"
                        )
                    ClickableText(
                        text = message,
                        style = TextStyle(
                            color = Color.Black
                        ),
                        onClick = { pos ->
                            val annotation =
                                message.getStringAnnotations("learn_more", pos, pos).firstOrNull()
                            if (annotation != null) onLearnMore()
                        }
                    )
                }
            )
        }
    }
}

/**
 * Default state apart from balance and minimum amount, so neither dialog is requested and the
 * screen shows in its plain entry form.
 */
@Composable
@Preview
fun OtherAmountScreenPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(currentBalance = 11.2, defaultMinAmount = 1.2),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}

/**
 * Shows the warning dialog over the screen with the minWarningEqualCmpBody text as its body.
 */
@Composable
@Preview
fun OtherAmountScreenShowMinWarningDialogEqualCMPPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            warningDialogBody = PaymentsStringIds.minWarningEqualCmpBody,
            showMinimumAmountWarningDialog = true
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}

/**
 * Same as the preview above, but with the minWarningBody text, so the two dialog bodies can be
 * compared side by side.
 */
@Composable
@Preview
fun OtherAmountScreenShowMinWarningDialogPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            warningDialogBody = PaymentsStringIds.minWarningBody,
            showMinimumAmountWarningDialog = true
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}

/**
 * Renders the header with the less-than-minimum error flag set and no dialog requested.
 */
@Composable
@Preview
fun ShowLessThanMinAmountErrorPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            showLessThanMinAmountError = true
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}

// The warning dialog's texts, which the Compose compiler's output alone held
@Composable
private fun otherAmountTitleText() {
    // Reuses the same otherAmountTitle string as the toolbar, so the dialog title and screen title
    // change together.
    Text(stringResource(PaymentsStringIds.otherAmountTitle))
}

@Composable
private fun otherAmountButtonLabel() {
    // Label of the confirm button, whose tap calls onWarningDialogOK.
    Text(stringResource(PaymentsStringIds.otherAmountButton))
}

@Composable
private fun otherAmountButtonCaps() {
    // The dismiss label is upper-cased in code with Kotlin's locale-invariant uppercase(), so the
    // result does not depend on the device locale.
    Text(stringResource(PaymentsStringIds.commonButtonCaps).uppercase())
}

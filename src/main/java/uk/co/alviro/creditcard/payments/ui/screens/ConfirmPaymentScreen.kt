/*
 * Renders the payment confirmation screen from one PaymentsScreenState. While a payment result
 * loads it shows a full-screen spinner. Otherwise it shows a toolbar, a scrollable summary of the
 * amount and card, and a bottom action bar. The screen keeps no state of its own: it reads every
 * value from the state object and passes every user action out through the callback parameters, so
 * the caller updates the state and recomposition redraws the screen. A saved card (non-null
 * currentlySelectedCard) adds a CVV row, whose flags also decide whether the bottom button is
 * enabled.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.PaymentsColors
import uk.co.alviro.creditcard.payments.ColorIds
import uk.co.alviro.creditcard.payments.Icons
import uk.co.alviro.creditcard.payments.StringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsCardItem
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsSelectedAmount
import uk.co.alviro.creditcard.payments.ui.composables.ValidationOutput
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Each callback is passed straight to a child composable and none is called here, so what an
 * action does is up to the caller.
 */
@Composable
fun ConfirmPaymentScreen(
    state: PaymentsScreenState,
    onCVVChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction:() -> Unit,
    onSelectDifferentAmount: () -> Unit,
    onPaymentMethodClicked: () -> Unit
) {
    // While loading, the spinner replaces the whole screen, so no callback, not even back from the
    // toolbar, can be reached until the flag clears.
    if (state.isPaymentResultLoading) {
        Box(
            modifier =
                Modifier.background(color = PaymentsColors.White).fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = colorResource(
                    ColorIds.LoadingIndicator
                ),
            )
        }
    } else {
        Column(
            modifier = Modifier.background(color = PaymentsColors.White).fillMaxSize(),
        ) {
            // The when is used as an expression, so it must cover every CardScheme value; a new
            // scheme won't compile until it gets a branch here. Each branch pairs an icon with a
            // format string that later receives the last four digits.
            val (paymentMethodIcon, stringIdPaymentMethod) = when (state.cardScheme) {
                PaymentsScreenState.CardScheme.UNKNOWN -> Pair(
                    Icons.CreditCardUnknown,
                    StringIds.PaymentMethodCardUnknown,
                )

                PaymentsScreenState.CardScheme.MASTERCARD -> Pair(
                    Icons.CreditCardMastercard,
                    StringIds.PaymentMethodCardMastercard,
                )

                PaymentsScreenState.CardScheme.VISA -> Pair(
                    Icons.CreditCardVisa,
                    StringIds.PaymentMethodCardVisa,
                )
            }
            Toolbar(
                title = stringResource(StringIds.ConfirmPaymentToolbarTitle),
                action = onBackAction,
            )
            // Weight 1f gives the scrolling area whatever height the toolbar and bottom bar leave,
            // so the bottom bar stays on screen however long the content grows.
            ScrollableContent(Modifier.weight(1f),
                content = {
                    Spacer(modifier = Modifier.height(16.dp))
                    PaymentDetailsHeader(
                        stringResource(
                            StringIds.ConfirmPaymentTitle,
                        ),
                    )
                    PaymentDetailsSelectedAmount(
                        amount = state.paymentAmountStr,
                        type = state.optionSelectedStr,
                        onAction = onSelectDifferentAmount,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    PaymentDetailsHeader(
                        stringResource(
                            StringIds.ConfirmPaymentCardDetailsTitle,
                        ),
                    )
                    PaymentDetailsCardItem(
                        icon = paymentMethodIcon,
                        cardDetails = stringResource(
                            stringIdPaymentMethod,
                            state.cardLastFourDigits,
                        ),
                        expiryDate = formatExpiryDate(
                            state.expiryDate,
                        ),
                        onAction = onPaymentMethodClicked,
                        isSavedCardForFutureEnabled = state.isSavedCardForFutureEnabled,
                    )
                    if (state.currentlySelectedCard != null) {
                        // The security code row appears only for a saved card: a typed card's CVV
                        // was given with its number.
                        Spacer(modifier = Modifier.height(16.dp))
                        PaymentsTable {
                            PaymentsRow(
                                stringResource(StringIds.ConfirmPaymentSecurityCodeDetailsTitle),
                                false,
                            ) {
                                // The field only reports edits through onCVVChanged and shows
                                // whatever is in state.cvv, so typed text appears only once the
                                // caller writes it back into the state. The text turns to the
                                // error colour while cvvInvalid is true.
                                CreditCardCVVField(
                                    value = state.cvv,
                                    onValueChanged = onCVVChanged,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    textColor = if (state.cvvInvalid) PaymentsColors.error
                                                     else Color.Black,
                                )

                                // Both flags are passed on unchanged; ValidationOutput decides how
                                // they combine into the indicator shown.
                                ValidationOutput(
                                    state.cvvCheckVisible,
                                    state.cvvInvalid,
                                    Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 8.dp),
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                },
            )
            // Kotlin's uppercase uses the invariant locale, not the device locale, so the casing
            // does not follow language-specific rules. For a saved card the bottom bar's enabled
            // value reads cvvCheckVisible alone; cvvInvalid is not consulted there.
            val paymentSuffix = stringResource(
                state.confirmPaymentDetailsButtonText,
            ).uppercase()
            // The button is enabled for a typed card, and for a saved card once its CVV is valid.
            BottomBar(
                text = paymentSuffix,
                enabled = state.currentlySelectedCard == null ||
                    state.cvvCheckVisible,
                onAction = onContinueAction,
            )
        }
    }
}

/**
 * It is marked composable because stringResource can only be called during composition. The first
 * format argument is a prefix of one or two characters and the second is always the last two
 * characters; the preview's "1332" gives "13" and "32". take and takeLast return the whole string
 * when it is shorter than asked, so short or empty input gives short arguments rather than an
 * exception.
 */
@Composable
private fun formatExpiryDate(expiryDateString: String): String {
    // A five-character string has a one-character month part.
    val paddingFormat = if (expiryDateString.length == 5) {
        { expiryDateString.take(1) }
    } else {
        { expiryDateString.take(2) }
    }
    // The lambda chosen above is called here, so its prefix length takes effect only at this call.
    return stringResource(
        StringIds.AddCardTokenScanningExpiryDateLabel,
        paddingFormat(),
        expiryDateString.takeLast(2),
    )
}

@Preview(showBackground = true)
@Composable
fun ConfirmPaymentScreenPreview() {
    // The callbacks do nothing, so the preview shows layout only; with isPaymentResultLoading
    // false it draws the summary branch rather than the spinner.
    ConfirmPaymentScreen(
        state = PaymentsScreenState(
            cardLastFourDigits = "0522",
            expiryDate = "1332",
            optionSelectedStr = "Other",
            cardScheme = PaymentsScreenState.CardScheme.MASTERCARD,
            paymentAmountStr = "£1,200.34",
            paymentAmount = 1200.34,
            isPaymentResultLoading = false,
        ),
        onCVVChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onSelectDifferentAmount = {},
        onPaymentMethodClicked = {},
    )
}

/*
 * Renders the card entry step of the payments flow as a stateless Compose screen. Every value
 * shown comes from one PaymentsScreenState, and every user action goes out through a callback, so
 * the caller owns every state change and recomposes with a new state. The layout is a fixed
 * toolbar, a scrolling middle, and a fixed continue bar whose enabled flag comes from the state.
 * The scrolling middle holds a warning header, the card fields, and the save-card and make-default
 * options. Two alert dialogs are drawn over the screen while their state flags are true, and three
 * previews feed sample states.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.PaymentsColors
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.CardScheme
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardExpiryField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardNumberField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Preview with no saved cards, so the Saved Cards button stays hidden. Saving is allowed here, so
 * the save checkbox uses the normal label colour and the make-default row is shown, both unticked.
 */
@Preview
@Composable
internal fun CardDetailsDefaultPreview() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            paymentAmount = 1200.34,
            cardScheme = CardScheme.MASTERCARD,
            optionSelectedStr = "Other",
            isCardSaveRequested = false,
            hasValidSavedCards = false,
            elvaRaAvailable = false,
            isSavedCardForFutureEnabled = true,
        ),
        onCardNumberChanged = {},
        onExpiryDateChanged = {},
        onCVVChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onSaveCardTapped = { },
        onSaveCardUnavailableDialogDismissed = { },
        onMakeNewCardDefault = { },
        onManageSavedCardsSelected = { },
        onSaveCardReachedLimitDialogDismissed = { },
    )
}

/**
 * Preview with saved cards and saving not allowed. The Saved Cards button appears, and the expiry
 * field shows because cardNoCheckVisible is true. The save checkbox and its label are greyed, the
 * make-default row is left out, and the centred info row appears instead.
 */
@Preview
@Composable
internal fun CardDetailsDefaultPreviewPhase1() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            paymentAmount = 1200.34,
            cardScheme = CardScheme.MASTERCARD,
            optionSelectedStr = "Other",
            expiryDate = "0522",
            cvv = "123",
            cardNoCheckVisible = true,
            hasValidSavedCards = true,
            elvaRaAvailable = true,
            isSavedCardForFutureEnabled = false,
        ),
        onCardNumberChanged = {},
        onExpiryDateChanged = {},
        onCVVChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onSaveCardTapped = { },
        onSaveCardUnavailableDialogDismissed = { },
        onMakeNewCardDefault = { },
        onManageSavedCardsSelected = { },
        onSaveCardReachedLimitDialogDismissed = { },
    )
}

/**
 * Preview of the saved-card limit dialog drawn over a filled-in form. Both the save and
 * make-default checkboxes are ticked because their request flags are true.
 */
@Preview
@Composable
internal fun CardLimitReachedDialogPreview() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            paymentAmount = 1200.34,
            cardScheme = CardScheme.MASTERCARD,
            optionSelectedStr = "Other",
            cardNo = "4020303030303030",
            expiryDate = "0522",
            cvv = "345",
            isCardSaveRequested = true,
            hasValidSavedCards = true,
            elvaRaAvailable = true,
            isSavedCardForFutureEnabled = true,
            isDefaultCardUpdateRequested = true,
            showingSavedCardsReachedLimitDialog = true,
        ),
        onCardNumberChanged = {},
        onExpiryDateChanged = {},
        onCVVChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onSaveCardTapped = { },
        onSaveCardUnavailableDialogDismissed = { },
        onMakeNewCardDefault = { },
        onManageSavedCardsSelected = { },
        onSaveCardReachedLimitDialogDismissed = { },
    )
}

/**
 * Stateless screen: it reads only state and reports events through the callbacks, and none of them
 * changes state here. onManageSavedCardsSelected is shared by the Saved Cards button and the limit
 * dialog's confirm button. onSaveCardTapped is shared by the save row, its checkbox and the
 * unavailable-info row, so the caller sees the same event from all three.
 */
@Composable
internal fun CardDetailsScreen(
    state: PaymentsScreenState,
    onCardNumberChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    onCVVChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onSaveCardTapped: () -> Unit,
    onSaveCardUnavailableDialogDismissed: () -> Unit,
    onMakeNewCardDefault: () -> Unit,
    onManageSavedCardsSelected: () -> Unit,
    onSaveCardReachedLimitDialogDismissed: () -> Unit,
) {
    // The background goes on before fillMaxSize, so it covers the whole screen area the Column is
    // given.
    Column(
        modifier = Modifier
            .background(color = PaymentsColors.Background)
            .fillMaxSize(),
    ) {
        Toolbar(
            title = stringResource(R.string.payments_card_details_title),
            action = onBackAction,
        )
        // The weight of 1 gives the scrolling area all the height left after the toolbar and the
        // bottom bar. Those two therefore stay pinned while only the middle scrolls.
        ScrollableContent(Modifier.weight(1f)) {
            // At most one warning is shown, and the order of the branches sets the priority. For
            // example, a card that is both a possible duplicate and expired shows only the
            // duplicate message. With none of the four flags set, the header gets a null error.
            val warningText = when {
                state.isPossibleDuplicateCardDetected -> stringResource(R.string.card_details_duplicate_card_detected)
                state.isCardExpired -> stringResource(R.string.card_details_card_expired)
                state.isCardNumberCountryBlacklisted -> stringResource(R.string.card_details_card_blacklisted_warning)
                state.isCardUsageExceededAvailableCredit -> stringResource(R.string.card_details_card_exceeded_available_credit)
                else -> null
            }
            // The header always shows the instruction title; the error slot receives the chosen
            // warning, or null when no flag is set.
            PaymentsHeader(
                title = stringResource(R.string.payments_card_details_instruction),
                error = warningText,
            )
            // The table holds the card number row, then the expiry and CVV fields. The expiry and
            // CVV fields animate in and out with their visibility flags instead of leaving the
            // composition at once.
            PaymentsTable(
                content = {
                    Column {
                        // Centred vertically so that the Saved Cards button lines up with the card
                        // number field beside it when both are shown.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Saved Cards button
                            AnimatedVisibility(visible = state.hasValidSavedCards) {
                                // IntrinsicSize.Max sizes the button to its widest content, and
                                // the end padding keeps 8dp between it and the number field. The
                                // card field's weight then takes the remaining row width, or the
                                // whole row while the button is hidden.
                                SecondaryButton(
                                    modifier = Modifier.width(IntrinsicSize.Max).padding(PaddingValues(end = 8.dp))
                                        .testTag(TestTagConstants.WidgetTags.SAVED_CARDS_BUTTON),
                                    text = stringResource(R.string.card_saved_cards_button),
                                    onClickAction = onManageSavedCardsSelected,
                                )
                            }

                            // Only the card number value is fed from state here. The expiry and
                            // CVV values are shown by the separate fields below.
                            CardsListInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.CARD_NUMBER_FIELD)
                                    .fillMaxWidth()
                                    .weight(1f),
                                currentCardNumberValue = state.cardNo,
                                labelText = stringResource(R.string.card_number_input_field),
                                showCVV = state.expiryCheckVisible,
                                showExpiryDate = state.cardNoCheckVisible,
                                onCardNumberChanged = onCardNumberChanged,
                                onExpiryDateChanged = onExpiryDateChanged,
                                onCVVChanged = onCVVChanged,
                            )
                        }

                        Spacer(
                            modifier = Modifier.size(8.dp),
                        )

                        // Uses the same cardNoCheckVisible flag and onExpiryDateChanged callback
                        // that were passed to CardsListInputField above.
                        AnimatedVisibility(visible = state.cardNoCheckVisible) {
                            // Passes state.expiryDate through unchanged. Any formatting of an
                            // entry such as "0522" is left to CreditCardExpiryField, and edits go
                            // straight back through onExpiryDateChanged.
                            ExpiryDateInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.EXPIRY_DATE_FIELD)
                                    .fillMaxWidth(),
                                currentExpiryDateValue = state.expiryDate,
                                labelText = stringResource(R.string.card_expiry_date_input_field),
                                onExpiryDateChanged = onExpiryDateChanged,
                            )
                        }

                        // A null cvv is shown as empty. The field appears and disappears with
                        // expiryCheckVisible.
                        AnimatedVisibility(visible = state.expiryCheckVisible) {
                            // Tagged CVV_FIELD so tests can find it. Each edit is passed straight
                            // to onCVVChanged, and the field shows only what the caller puts back
                            // into state.cvv.
                            CVVInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.CVV_FIELD)
                                    .fillMaxWidth(),
                                currentCVVValue = state.cvv,
                                labelText = stringResource(R.string.card_cvv_input_field),
                                onCVVChanged = onCVVChanged,
                            )
                        }
                    }
                },
            )

            Spacer(modifier = Modifier.size(16.dp))
            // Save card option
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .clickable(
                        onClick = {
                            onSaveCardTapped()
                        },
                    ),
            ) {
                // The new checked value is ignored, and the row click calls the same handler. The
                // tick therefore changes only when the caller flips isCardSaveRequested. The
                // box stays enabled even when saving is unavailable; only its colours change, so
                // taps still reach onSaveCardTapped.
                Checkbox(
                    checked = state.isCardSaveRequested,
                    onCheckedChange = { onSaveCardTapped() },
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = PaymentsColors.CheckboxChecked,
                        uncheckedColor = if (state.isSavedCardForFutureEnabled) PaymentsColors.Label else PaymentsColors.DisabledLabel,
                    ),
                )
                // Greyed out together with the checkbox when isSavedCardForFutureEnabled is false.
                Text(
                    text = stringResource(R.string.card_save_card_button),
                    modifier = Modifier.padding(top = 12.dp),
                    color = if (state.isSavedCardForFutureEnabled) PaymentsColors.Label else PaymentsColors.DisabledLabel,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                )
            }

            // Make the new card the default one
            if (state.isSavedCardForFutureEnabled) {
                // Present only while saving is allowed. It is added and removed outright with the
                // flag, not animated like the fields above. Tapping the row or its checkbox both
                // call onMakeNewCardDefault.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(color = Color.White)
                        .clickable(
                            onClick = {
                                onMakeNewCardDefault()
                            },
                        ),
                ) {
                    // Like the save checkbox, this one only reports taps.
                    // isDefaultCardUpdateRequested decides whether it is ticked.
                    Checkbox(
                        checked = state.isDefaultCardUpdateRequested,
                        onCheckedChange = { onMakeNewCardDefault() },
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = PaymentsColors.CheckboxChecked,
                            uncheckedColor = PaymentsColors.Label,
                        ),
                    )
                    Text(
                        text = stringResource(R.string.card_make_new_card_default),
                        modifier = Modifier.padding(top = 12.dp),
                        color = PaymentsColors.Label,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp,
                    )
                }
            }

            // Info shown while saving the card isn't available
            if (!state.isSavedCardForFutureEnabled) {
                // Shown only in place of the make-default row, when saving is not allowed. A tap
                // here sends the same onSaveCardTapped event as the save row. Any dialog, such as
                // the unavailable one, appears only if the caller sets its flag.
                Row(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 18.dp)
                        .clickable(
                            onClick = {
                                onSaveCardTapped()
                            },
                        ),
                ) {
                    // The null content description marks the icon as decorative for accessibility.
                    // The caption text next to it carries the message.
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                    )
                    Text(
                        text = stringResource(R.string.save_card_unavailable_info),
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }

        // Bottom area
        BottomBar(
            text = stringResource(R.string.payments_continue_button),
            enabled = state.cardDetailsContinueButtonEnabled,
            onAction = onContinueAction,
        )
    }

    // Drawn after the screen's Column, so the dialog sits over the whole screen. It stays
    // composed, and therefore visible, until the caller sets showingSaveCardUnavailableDialog to
    // false.
    if (state.showingSaveCardUnavailableDialog) {
        SaveCardUnavailableDialog(onDismiss = onSaveCardUnavailableDialogDismissed)
    }

    // This stays up for as long as showingSavedCardsReachedLimitDialog is true. The caller must
    // clear it for the dialog to close after either button.
    if (state.showingSavedCardsReachedLimitDialog) {
        CardLimitReachedDialog(
            onDismiss = onSaveCardReachedLimitDialogDismissed,
            onManageCards = onManageSavedCardsSelected,
        )
    }
}

/**
 * Single-button notice. The confirm button and a dismiss request, from a back press or an outside
 * tap, both end in the same onDismiss call.
 */
@Composable
internal fun SaveCardUnavailableDialog(
    onDismiss: () -> Unit,
) {
    // The dialog does not hide itself. onDismiss must lead the caller to clear the state flag that
    // composes it, or it reappears on every recomposition.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(R.string.save_card_unavailable_dialog_confirm_button))
            }
        },
        title = {
            Text(
                modifier = Modifier,
                textAlign = TextAlign.Start,
                text = stringResource(R.string.save_card_unavailable_dialog_title),
                style = MaterialTheme.typography.h6,
                maxLines = 1,
            )
        },
        text = {
            Text(
                modifier = Modifier,
                textAlign = TextAlign.Start,
                text = stringResource(R.string.save_card_unavailable_dialog_text),
                style = MaterialTheme.typography.body2,
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.Black,
    )
}

/**
 * Two-way choice shown when the saved card limit is reached. The confirm button calls
 * onManageCards, while the dismiss button, back press and outside tap all call onDismiss.
 */
@Composable
internal fun CardLimitReachedDialog(
    onDismiss: () -> Unit,
    onManageCards: () -> Unit,
) {
    // Unlike the dismiss paths, the confirm button calls only onManageCards. On this screen that
    // callback is onManageSavedCardsSelected, so the dialog stays up unless that handler also
    // clears showingSavedCardsReachedLimitDialog.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onManageCards() }) {
                Text(text = stringResource(R.string.card_limit_reached_confirm_button))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(R.string.card_limit_reached_dismiss_button))
            }
        },
        title = {
            Text(
                modifier = Modifier,
                textAlign = TextAlign.Start,
                text = stringResource(R.string.card_limit_reached_title),
                style = MaterialTheme.typography.h6,
                maxLines = 1,
            )
        },
        text = {
            Text(
                modifier = Modifier,
                textAlign = TextAlign.Start,
                text = stringResource(R.string.card_limit_reached_text),
                style = MaterialTheme.typography.body2,
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.Black,
    )
}

/** The test tags of the card details form. */
internal object TestTagConstants {
    /**
     * Tags for tappable widgets that are not text inputs; here only the Saved Cards button, which
     * exists only while hasValidSavedCards is true.
     */
    object WidgetTags {
        const val SAVED_CARDS_BUTTON = "SAVED_CARDS_BUTTON"
    }

    /**
     * Each tag is set on the outer column of one input, so a test finds the label and field
     * together. The expiry and CVV tags resolve only while their AnimatedVisibility blocks are
     * showing.
     */
    object InputTags {
        const val CARD_NUMBER_FIELD = "CARD_NUMBER_FIELD"
        const val EXPIRY_DATE_FIELD = "EXPIRY_DATE_FIELD"
        const val CVV_FIELD = "CVV_FIELD"
    }
}

// The form's fields: a label over the payment screens' card number, expiry and CVV fields.
@Composable
private fun CardsListInputField(
    modifier: Modifier,
    currentCardNumberValue: String,
    labelText: String,
    showCVV: Boolean,
    showExpiryDate: Boolean,
    onCardNumberChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    onCVVChanged: (String) -> Unit,
) {
    // Renders the label above a CreditCardNumberField bound to currentCardNumberValue. Each edit
    // is passed to onCardNumberChanged, and the 8dp vertical padding is added after the caller's
    // modifier.
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = labelText, color = PaymentsColors.Label, fontSize = 14.sp)
        CreditCardNumberField(value = currentCardNumberValue, onValueChanged = onCardNumberChanged)
    }
}

@Composable
private fun ExpiryDateInputField(
    modifier: Modifier,
    currentExpiryDateValue: String,
    labelText: String,
    onExpiryDateChanged: (String) -> Unit,
) {
    // Same label-over-field layout as the card number input, with the same 8dp vertical padding.
    // The value shown is exactly the expiry string taken from state.
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = labelText, color = PaymentsColors.Label, fontSize = 14.sp)
        CreditCardExpiryField(value = currentExpiryDateValue, onValueChanged = onExpiryDateChanged)
    }
}

@Composable
private fun CVVInputField(
    modifier: Modifier,
    currentCVVValue: String,
    labelText: String,
    onCVVChanged: (String) -> Unit,
) {
    // Same label-over-field layout again. The CVV value comes from state, and each edit goes back
    // through onCVVChanged, so the field shows only what the caller stores.
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = labelText, color = PaymentsColors.Label, fontSize = 14.sp)
        CreditCardCVVField(value = currentCVVValue, onValueChanged = onCVVChanged)
    }
}

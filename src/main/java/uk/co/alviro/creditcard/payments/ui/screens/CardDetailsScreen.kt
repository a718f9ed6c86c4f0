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
import theme.PaymentsColors
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.CardScheme
import uk.co.alviro.creditcard.payments.ui.composables.ContinueButton
import uk.co.alviro.creditcard.payments.ui.composables.InputCardDetailsForm
import uk.co.alviro.creditcard.payments.ui.composables.InstructionsHeader
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Preview with saving available and the checkbox unticked, so the "make default" row shows and the
 * info row does not.
 */
@Preview
@Composable
internal fun CardDetailsDefaultPreview() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            currentAmountToPay = 1200.34,
            selectedCardScheme = CardScheme.MASTERCARD,
            selectedCardSchemeName = "Other",
            isSaveCardButtonPressed = false,
            isSavedCardsButtonVisible = false,
            hasOtherPaymentMethodAvailable = false,
            isSaveCardButtonAvailable = true,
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
 * Preview with saving unavailable: the checkbox and its label use the disabled colour, the info
 * row shows, and the expiry field is visible.
 */
@Preview
@Composable
internal fun CardDetailsDefaultPreviewPhase1() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            currentAmountToPay = 1200.34,
            selectedCardScheme = CardScheme.MASTERCARD,
            selectedCardSchemeName = "Other",
            expiryDate = "0522",
            cvv = "123",
            isExpiryDateVisible = true,
            isSavedCardsButtonVisible = true,
            hasOtherPaymentMethodAvailable = true,
            isSaveCardButtonAvailable = false,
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
 * Preview with the card-limit dialog open over a fully filled form with both checkboxes ticked.
 */
@Preview
@Composable
internal fun CardLimitReachedDialogPreview() {
    CardDetailsScreen(
        state = PaymentsScreenState(
            currentAmountToPay = 1200.34,
            selectedCardScheme = CardScheme.MASTERCARD,
            selectedCardSchemeName = "Other",
            cardNumber = "4020303030303030",
            expiryDate = "0522",
            cvv = "345",
            isSaveCardButtonPressed = true,
            isSavedCardsButtonVisible = true,
            hasOtherPaymentMethodAvailable = true,
            isSaveCardButtonAvailable = true,
            isSavedCardsLimitReached = true,
            isMakeNewCardDefaultChecked = true,
            isSaveCardReachedLimitDialogVisible = true,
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
 * Holds no state of its own: every value comes from state and every change goes out through a
 * callback. Nothing on screen changes until the caller gives it a new state.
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
    // The dialogs below are composed after this Column, outside it, so they draw on top of the
    // screen.
    Column(
        modifier = Modifier
            .background(color = PaymentsColors.Background)
            .fillMaxSize(),
    ) {
        Toolbar(
            title = stringResource(R.string.payments_card_details_title),
            onBackAction = onBackAction,
        )
        ScrollableContent {
            // Only one warning shows at a time, picked in this order: duplicate card, expired
            // card, blacklisted country, then exceeded credit. If two flags are true, the later
            // one is hidden until the earlier clears. When no flag is set the header gets null.
            val warningText = when {
                state.isPossibleDuplicateCardDetected -> stringResource(R.string.card_details_duplicate_card_detected)
                state.isCardExpired -> stringResource(R.string.card_details_card_expired)
                state.isCardNumberCountryBlacklisted -> stringResource(R.string.card_details_card_blacklisted_warning)
                state.isCardUsageExceededAvailableCredit -> stringResource(R.string.card_details_card_exceeded_available_credit)
                else -> null
            }
            InstructionsHeader(
                instructionText = stringResource(R.string.payments_card_details_instruction),
                warningText = warningText,
            )
            InputCardDetailsForm(
                inputFieldsContent = {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Saved Cards button
                            AnimatedVisibility(visible = state.isSavedCardsButtonVisible) {
                                // The button's visibility is animated inside the Row. The card
                                // number field's weight lets it take whatever width the button
                                // leaves.
                                DarkGreenSmallButton(
                                    modifier = Modifier.padding(PaddingValues(end = 8.dp)),
                                    text = StringResolver.cardSavedCardsButtonText.value,
                                    testTag = TestTagConstants.WidgetTags.SAVED_CARDS_BUTTON,
                                    onClick = { },
                                )
                            }

                            // A null card number is shown as an empty field. The CVV and expiry
                            // flags are passed in here as well as driving the separate fields
                            // below.
                            CardsListInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.CARD_NUMBER_FIELD)
                                    .fillMaxWidth()
                                    .weight(1f),
                                currentCardNumberValue = state.cardNumber ?: "",
                                labelText = StringResolver.cardNumberInputFieldText.value,
                                showCVV = state.isCVVVisible,
                                showExpiryDate = state.isExpiryDateVisible,
                                onCardNumberChanged = onCardNumberChanged,
                                onExpiryDateChanged = onExpiryDateChanged,
                                onCVVChanged = onCVVChanged,
                            )
                        }

                        Spacer(
                            modifier = Modifier.size(8.dp),
                        )

                        // Uses the same isExpiryDateVisible flag and onExpiryDateChanged callback
                        // that were passed to CardsListInputField above.
                        AnimatedVisibility(visible = state.isExpiryDateVisible) {
                            ExpiryDateInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.EXPIRY_DATE_FIELD)
                                    .fillMaxWidth(),
                                currentExpiryDateValue = state.expiryDate ?: "",
                                labelText = StringResolver.expiryDateInputFieldText.value,
                                onExpiryDateChanged = onExpiryDateChanged,
                            )
                        }

                        // A null cvv is shown as empty. The field appears and disappears with
                        // isCVVVisible.
                        AnimatedVisibility(visible = state.isCVVVisible) {
                            CVVInputField(
                                modifier = Modifier
                                    .testTag(TestTagConstants.InputTags.CVV_FIELD)
                                    .fillMaxWidth(),
                                currentCVVValue = state.cvv ?: "",
                                labelText = StringResolver.cvvInputFieldText.value,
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
                // tick therefore changes only when the caller flips isSaveCardButtonPressed. The
                // box stays enabled even when saving is unavailable; only its colours change, so
                // taps still reach onSaveCardTapped.
                Checkbox(
                    checked = state.isSaveCardButtonPressed,
                    onCheckedChange = { onSaveCardTapped() },
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = PaymentsColors.CheckboxChecked,
                        uncheckedColor = if (state.isSaveCardButtonAvailable) PaymentsColors.Label else PaymentsColors.DisabledLabel,
                    ),
                )
                // Greyed out together with the checkbox when isSaveCardButtonAvailable is false.
                Text(
                    text = stringResource(R.string.card_save_card_button),
                    modifier = Modifier.padding(top = 12.dp),
                    color = if (state.isSaveCardButtonAvailable) PaymentsColors.Label else PaymentsColors.DisabledLabel,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                )
            }

            // Make the new card the default one
            if (state.isSaveCardButtonAvailable) {
                // Shown only while saving is available, whatever the save checkbox's state. The
                // whole row and the box both call onMakeNewCardDefault.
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
                    // isMakeNewCardDefaultChecked decides whether it is ticked.
                    Checkbox(
                        checked = state.isMakeNewCardDefaultChecked,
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
            if (!state.isSaveCardButtonAvailable) {
                // Tapping the info row calls onSaveCardTapped too, the same handler as the
                // greyed-out checkbox.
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
        ContinueButton(
            text = stringResource(R.string.payments_continue_button),
            triggerAction = state.shouldContinueButtonTriggerAction,
            onContinueAction = onContinueAction,
        )
    }

    // The two dialog flags are checked separately, so if both are true both dialogs are composed.
    if (state.isSaveCardUnavailableDialogVisible) {
        SaveCardUnavailableDialog(onDismiss = onSaveCardUnavailableDialogDismissed)
    }

    // This stays up for as long as isSaveCardReachedLimitDialogVisible is true. The caller must
    // clear it for the dialog to close after either button.
    if (state.isSaveCardReachedLimitDialogVisible) {
        CardLimitReachedDialog(
            onDismiss = onSaveCardReachedLimitDialogDismissed,
            onManageCards = onManageSavedCardsSelected,
        )
    }
}

@Composable
internal fun SaveCardUnavailableDialog(
    onDismiss: () -> Unit,
) {
    // Tapping outside, pressing back and pressing the button all go through onDismiss.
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

@Composable
internal fun CardLimitReachedDialog(
    onDismiss: () -> Unit,
    onManageCards: () -> Unit,
) {
    // The confirm button calls only onManageCards, not onDismiss. Tapping outside, pressing back
    // or pressing the dismiss button calls onDismiss.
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

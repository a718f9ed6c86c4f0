/*
 * Draws the payment cards screen from one PaymentsScreenState and sends every tap back out through
 * callbacks, so the screen holds no state of its own beyond the bottom sheet's. From top to bottom
 * it shows a top bar with save and back actions, optional banners, one row per saved card, a new
 * card button and the amount due. An edit bottom sheet wraps the whole screen and follows
 * showingEditBottomSheet. The caller hears when the sheet is hidden, so the flag can be cleared.
 * The file also holds three alert dialogs, a preview and helpers that turn a SavedCard into a row.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.ui.composables.CardLimitBanner
import uk.co.alviro.creditcard.payments.ui.composables.NewPaymentCardNotSavedMessage
import uk.co.alviro.creditcard.payments.ui.composables.PaymentCardBottomSheet
import uk.co.alviro.creditcard.payments.ui.composables.PaymentCardItem
import uk.co.alviro.creditcard.payments.ui.composables.PaymentNewCardButton

/**
 * Each flag in state maps to one visible part, and each callback is passed through unchanged to
 * the control that fires it. Several callbacks, such as onSaveChangesAction, are wired to more
 * than one control.
 */
@Composable
internal fun PaymentCardsScreen(
    state: PaymentsScreenState,
    onSaveChangesAction: () -> Unit,
    onBackAction: () -> Unit,
    onCardSelected: (SavedCard) -> Unit,
    onPayWithANewCard: () -> Unit,
    onDeleteCard: () -> Unit,
    onSetCardAsDefault: () -> Unit,
    onDeleteDialogDismissed: () -> Unit,
    onDeleteDialogConfirmed: () -> Unit,
    onNewCardNotSaved: () -> Unit,
    onUserDismissedEditBottomSheet: () -> Unit,
    onNewCardNotSavedDialogDismissed: () -> Unit,
    onDismissCardLimitBanner: () -> Unit,
    onGoBackOptionsDialogDismissed: () -> Unit
) {
    // Returning true lets every change of the sheet's value through. A change to Hidden also calls
    // onUserDismissedEditBottomSheet, so the caller can clear showingEditBottomSheet and keep
    // state in step with the sheet.
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
        if(it == ModalBottomSheetValue.Hidden) {
            onUserDismissedEditBottomSheet()
        }
        true
    })
    val scope = rememberCoroutineScope()
    // The sheet content is built from currentlyEditedCard. While no card is being edited, that
    // value is null and the last argument below comes out true, because each null-safe check gives
    // null, which is not equal to true.
    ModalBottomSheetLayout(
            sheetState = modalSheetState,
            sheetContent = {
                PaymentCardBottomSheet(
                    onDeleteCard,
                    onSetCardAsDefault,
                    // True only when the edited card is unexpired, not the default and already saved
                    state.currentlyEditedCard?.hasCardExpired() != true &&
                        state.currentlyEditedCard?.default != true &&
                        state.currentlyEditedCard?.isNewCardNotSavedYet != true,
                )
            }
    ) {
        // The Column comes first, and the overlay and dialogs come after it in the same content
        // lambda, so they are drawn above the list.
        Scaffold(
            scaffoldState = rememberScaffoldState(),
            content = { innerContentPadding ->
                    Column {
                        // The trailing text button saves changes, and the navigation icon runs
                        // onBackAction.
                        TopAppBar(
                            title = {
                                Text(text = stringResource(id = StringResources.paymentCardsTitle))
                            },
                            actions = {
                                TextButton(
                                    content = {
                                        Text(text = stringResource(id = StringResources.paymentCardsButtonCaps))
                                    },
                                    onClick = onSaveChangesAction
                                )
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = MaterialTheme.colors.onSurface,
                            navigationIcon = {
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                    // This button is laid out left to right, whatever layout
                                    // direction the rest of the screen uses.
                                    IconButton(
                                        onClick = onBackAction,
                                        content = {
                                            Icon(
                                                imageVector = Icons.Default.ArrowBack,
                                                contentDescription = stringResource(
                                                    id = StringResources.openMenu
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        )
                        // The banner offers two actions, dismissing itself or saving changes. It
                        // sits between the top bar and the list, so it pushes the list down rather
                        // than covering it.
                        if (state.showingSavedCardsReachedLimitDialog) {
                            CardLimitBanner(onDismissCardLimitBanner, onSaveChangesAction)
                        }
                        // A tap on this message goes to onNewCardNotSaved.
                        if (state.showNewCardNotSavedMessage) {
                            NewPaymentCardNotSavedMessage(onNewCardNotSaved)
                        }
                        // The style is read once here and reused for the estimated-balance line
                        // further down.
                        val bodyMediumTextStyle = MaterialTheme.typography.body2
                        LazyColumn(
                            modifier = Modifier.background(MaterialTheme.colors.background),
                            contentPadding = innerContentPadding
                        ) {
                            // Rows show edit styling whenever some card is being edited. Taps on a
                            // card whose isNewCardNotSavedYet is true are dropped here. A null
                            // value counts as saved, because the check is "!= true".
                            items(state.savedCards) { card ->
                                paymentCardItem(
                                    savedCard = card,
                                    isInEditMode = state.currentlyEditedCard != null,
                                    onCardSelected = {
                                        if (card.isNewCardNotSavedYet != true) {
                                            onCardSelected(it)
                                        }
                                    }
                                )
                            }
                            // This button comes after the last saved card, so it stays at the end
                            // of the list however many cards there are.
                            item {
                                PaymentNewCardButton(onPayWithANewCard = onPayWithANewCard)
                            }
                            item {
                                Column(
                                    modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                                ) {

                                    // An empty dueDate turns into null, which skips the
                                    // estimated-balance line. For example, "" shows only the
                                    // amount, while a non-empty date is passed as the single
                                    // format argument of the string.
                                    val statementDate = state.dueDate.ifEmpty { null }
                                    if (statementDate != null) {
                                        Text(
                                            text = stringResource(
                                                id = StringResources.paymentCardsEstimatedBalance,
                                                formatArgs = arrayOf(statementDate)
                                            ),
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            style = bodyMediumTextStyle
                                        )
                                    }
                                    // paymentAmountStr is shown exactly as given, with no
                                    // formatting here. The preview passes an amount with the pound
                                    // sign already in it.
                                    Text(
                                        text = state.paymentAmountStr,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        style = MaterialTheme.typography.h4
                                    )
                                }
                            }
                        }
                    }

                    if (state.showingProgressOverlay) {
                        // Shown while a card is made default or deleted. The half-transparent
                        // surface fills the screen and sits over the list.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .background(MaterialTheme.colors.surface.copy(alpha = 0.50f))
                                .fillMaxSize()
                                .wrapContentSize(Alignment.Center)
                        )
                    }

                    if (state.showingDeleteDialog) {
                        // At most one dialog shows at a time. The delete dialog wins over the
                        // new-card-not-saved dialog, which wins over the go-back options. A lower
                        // flag still set stays hidden until the ones above it are cleared.
                        DeleteDialog(onDeleteDialogDismissed, onDeleteDialogConfirmed)
                    } else if(state.showingNewCardNotSavedDialog) {
                        NewCardNotSavedYetDialog(onNewCardNotSavedDialogDismissed)
                    } else if(state.showGoBackOptionsAfterDeletingSavedCard) {
                        // Confirming here runs the same save action as the top bar button.
                        GoBackOptionsDialog(
                            onGoBackOptionsDialogDismissed,
                            onSaveChangesAction
                        )
                    }
                }
        )
        // Keyed on the flag, so show or hide runs only when showingEditBottomSheet changes. If the
        // flag flips during the animation, the running one is cancelled and the new one starts.
        LaunchedEffect(state.showingEditBottomSheet) {
            // show() and hide() suspend until their animation ends. That is why they run inside
            // the effect's coroutine.
            if (state.showingEditBottomSheet) {
                modalSheetState.show()
            } else {
                modalSheetState.hide()
            }
        }
    }
}

/**
 * Tapping outside, pressing back and the second button all call onDismiss, and only the first
 * button calls onConfirm. The colours are fixed white and black rather than taken from the theme.
 */
@Composable
fun DeleteDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        backgroundColor = Color.White,
        contentColor = Color.Black,
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(onClick = { onConfirm() }) {
                Text(stringResource(id = StringResources.paymentCardsButtonLabel))
            }
        },
        dismissButton = {
            Button(onClick = { onDismiss() }) {
                Text(stringResource(id = StringResources.paymentCardsButtonCaps))
            }
        },
        title = {
            Text(text = stringResource(id = StringResources.paymentCardsIconLabel))
        },
        text = {
            Text(text = stringResource(id = StringResources.paymentCardsSubtitle))
        }
    )
}

/**
 * This dialog has a single button, and both that button and a dismiss request call onDismiss, so
 * it can only be closed.
 */
@Composable
fun NewCardNotSavedYetDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        backgroundColor = Color.White,
        contentColor = Color.Black,
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(onClick = { onDismiss() }) {
                Text(stringResource(id = StringResources.paymentCardsButtonLabel))
            }
        },
        title = {
            Text(text = stringResource(id = StringResources.paymentCardsHint))
        },
        text = {
            Text(text = stringResource(id = StringResources.paymentCardsAmountText))
        }
    )
}

/**
 * There is no dismiss button, so the only way to call onDismiss is to tap outside or press back.
 * The button calls onConfirm.
 */
@Composable
fun GoBackOptionsDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        backgroundColor = Color.White,
        contentColor = Color.Black,
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(onClick = { onConfirm() }) {
                Text(stringResource(id = StringResources.paymentCardsButtonCaps2))
            }
        },
        title = {
            Text(text = stringResource(id = StringResources.paymentCardsDetailText))
        },
        text = {
            Text(text = stringResource(id = StringResources.paymentCardsFooterText))
        }
    )
}

/**
 * The preview has three cards, and the third has an older expiry date than the other two. Each
 * card has isNewCardNotSavedYet set to false, so every row is tappable.
 */
@Preview
@Composable
fun PaymentCardsScreenPreview() {
    val savedCards = listOf(
        SavedCard(
            token = "1",
            lastFourDigits = "1234",
            default = true,
            scheme = "Visa",
            expiryDate = "122032",
            isNewCardNotSavedYet = false,
        ),
        SavedCard(
            token = "2",
            lastFourDigits = "1234",
            default = false,
            scheme = "Mastercard",
            expiryDate = "122032",
            isNewCardNotSavedYet = false,
        ),
        SavedCard(
            token = "3",
            lastFourDigits = "1234",
            default = false,
            scheme = "Mastercard",
            expiryDate = "122020",
            isNewCardNotSavedYet = false,
        )
    )
    // Only the amount, the cards and the limit banner flag are set. Every other field of
    // PaymentsScreenState keeps its default, and all callbacks do nothing.
    PaymentCardsScreen(
        state = PaymentsScreenState(
            paymentAmount = 1200.34,
            paymentAmountStr = "\u00a31,200.34",
            savedCards = savedCards,
            showingSavedCardsReachedLimitDialog = true,
        ),
        onSaveChangesAction = {},
        onBackAction = {},
        onCardSelected = {},
        onPayWithANewCard = {},
        onDeleteCard = {},
        onSetCardAsDefault = {},
        onDeleteDialogDismissed = {},
        onDeleteDialogConfirmed = {},
        onNewCardNotSaved = {},
        onUserDismissedEditBottomSheet = {},
        onNewCardNotSavedDialogDismissed = {},
        onDismissCardLimitBanner = {},
        onGoBackOptionsDialogDismissed = {},
    )
}

/**
 * Builds the string from two format arguments, the leading characters and the last two characters
 * of expiryDate. A five-character value gives one leading character, and any other length gives
 * two. For example, "122032" gives "12" and "32", and "12032" gives "1" and "32".
 */
@Composable
private fun formatExpiryDate(resId : Int, expiryDate: String) : String {
    val expiryDateText = stringResource(
        id = resId,
        formatArgs = arrayOf(
            if (expiryDate.length == 5) {
                expiryDate.take(1)
            } else {
                expiryDate.take(2)
            },
            expiryDate.takeLast(2)
        )
    )
    return expiryDateText
}

/**
 * One saved card of the list, drawn with PaymentCardItem: its scheme's logo and "ending in" text,
 * when it expires or expired. A card not saved yet cannot be picked.
 */
@Composable
private fun paymentCardItem(
    savedCard: SavedCard,
    isInEditMode: Boolean,
    onCardSelected: (SavedCard) -> Unit,
) {
    // Scheme names are matched exactly, so "visa" or "MASTERCARD" falls to the generic logo and
    // text.
    val (cardIcon, cardStringRes) = when (savedCard.scheme) {
        "Mastercard" -> DrawableIds.mastercardLogo to PaymentsStringIds.mastercardEndingIn
        "Visa" -> DrawableIds.visaLogo to PaymentsStringIds.visaEndingIn
        else -> DrawableIds.cardLogo to PaymentsStringIds.cardEndingIn
    }
    // This value is computed once and used both to pick the expired or expires string and for the
    // isExpired flag, so the text and the styling always agree.
    val expired = savedCard.hasCardExpired()
    // Slashes are removed before formatting, so "12/32" becomes "1232", which has four characters
    // and formats as "12" and "32". isSelected is always false here. A null isNewCardNotSavedYet
    // is treated as false.
    PaymentCardItem(
        icon = cardIcon,
        cardDetails = stringResource(cardStringRes, savedCard.lastFourDigits),
        expiryDateText = formatExpiryDate(
            if (expired) PaymentsStringIds.expiredOn else PaymentsStringIds.expiresOn,
            savedCard.expiryDate.replace("/", ""),
        ),
        onAction = { onCardSelected(savedCard) },
        isDefault = savedCard.default,
        isSelected = false,
        isExpired = expired,
        isEditable = isInEditMode,
        isNewCard = savedCard.isNewCardNotSavedYet ?: false,
    )
}

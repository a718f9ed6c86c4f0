/*
 * Draws the saved-cards payment screen purely from PaymentsScreenState. A column holds the
 * toolbar, the scrollable card content and each dialog whose flag is set, and a progress overlay
 * can be added on top. Nothing is remembered here: every user action goes out through a callback
 * parameter, so the caller must update the state to change what is shown. Each dialog flag is
 * checked on its own, so more than one dialog can appear at the same time.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.creditcard.payments.ui.composables.toolbarWithSavedCards
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import theme.PaymentsColors

@Composable
internal fun PaymentCardsScreenContent(
    padding: PaddingValues,
    state: PaymentsScreenState,
    onBackAction: () -> Unit,
    onSaveChangesAction: () -> Unit,
    onDeleteDialogDismissed: () -> Unit,
    onDeleteDialogConfirmed: () -> Unit,
    onNewCardNotSavedDialogDismissed: () -> Unit,
    onGoBackOptionsDialogDismissed: () -> Unit,
    onDismissCardLimitBanner: () -> Unit,
    onPayWithANewCard: () -> Unit,
    onNewCardNotSaved: () -> Unit,
    onCardSelected: (SavedCard) -> Unit,
) {
    // The background comes before the scaffold padding in the modifier chain, so it fills the
    // inset area while the content stays inside it.
    Column(
        modifier = Modifier
            .background(PaymentsColors.background())
            .padding(padding)
            .fillMaxSize(),
    ) {
        // onSaveChangesAction goes to both the toolbar save button and the scroll content, so both
        // trigger the same save path.
        toolbarWithSavedCards(
            title = stringResource(PaymentsStringIds.YOUR_CARDS),
            onBackPressed = onBackAction,
            isEditingSavedCards = state.isEditingSavedCards,
            onSavePressed = onSaveChangesAction
        )

        ScrollableContent {
            paymentCardsScreenScrollContent(
                state = state,
                onDismissCardLimitBanner = onDismissCardLimitBanner,
                onSaveChangesAction = onSaveChangesAction,
                onPayWithANewCard = onPayWithANewCard,
                onNewCardNotSaved = onNewCardNotSaved,
                onCardSelected = onCardSelected,
            )
        }

        // Dismissing or confirming only calls back, so the dialog stays until the caller clears
        // showingDeleteDialog in the state.
        if (state.showingDeleteDialog) {
            DeleteDialog(
                onDismiss = onDeleteDialogDismissed,
                onDelete = onDeleteDialogConfirmed
            )
        }

        if (state.showingNewCardNotSavedDialog) {
            NewCardNotSavedYetDialog(onOk = onNewCardNotSavedDialogDismissed)
        }

        // The back option reuses onBackAction, so choosing it acts like the toolbar back press.
        if (state.showGoBackOptionsAfterDeletingSavedCard) {
            GoBackOptionsDialog(
                onDismiss = onGoBackOptionsDialogDismissed,
                goBack = onBackAction
            )
        }
    }

    // This is drawn after the Column rather than inside it, fills the available size and uses a
    // scrim background. Its empty clickable consumes taps, so controls beneath it can't be pressed
    // while it shows.
    if (state.showingProgressOverlay) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(PaymentsColors.scrim())
                .clickable {} // don't propagate clicks
        ) {
            CircularProgressIndicator(
                color = colorResource(ColorRes.cc_payments_forground_secondary_1),
            )
        }
    }
}

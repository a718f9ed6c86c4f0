/*
 * Splits the declined screen into a stateful wrapper and a stateless content composable. The
 * wrapper owns the view model, back handling and the error dialog. The content draws only from
 * state and callbacks. A button tap does not call onDecided directly: it wraps it inside the
 * event, and the view model decides when to run it.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog

/**
 * The declined spend: asks whether the customer made it, sends the answer and hands it on
 * ([onDecided]: true for "it was me"). Back is reported to the view model and then taken.
 */
@Composable
fun DecisionDeclinedScreen(
    transaction: PSD2TransactionPendingUIModel,
    onDecided: (wasMe: Boolean) -> Unit,
    onBack: () -> Unit,
    viewModel: DecisionDeclinedViewModel = hiltViewModel(),
) {
    // The getValue delegate reads the remembered State, so this composable recomposes whenever the
    // view model's state changes.
    val state by remember { viewModel.uiState }
    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.showTransaction(transaction) }
    // The event is sent before onBack pops the destination, so the view model sees the back press
    // while the screen still exists.
    BackHandler {
        viewModel.onEvent(DecisionDeclinedEvent.BackClicked)
        onBack()
    }
    // The dialog stays up for as long as errorOnValidate is true. Its button only sends
    // ErrorDismissed, so it disappears only once the view model clears the flag.
    if (state.errorOnValidate) {
        ThemeAlertDialog(
            title = stringResource(R.string.decision_error_dialog_title),
            body = stringResource(R.string.decision_error_dialog_message),
            positiveButtonText = stringResource(R.string.decision_error_dialog_button),
            onPositiveButton = { viewModel.onEvent(DecisionDeclinedEvent.ErrorDismissed) },
        )
    }
    // Passing a method reference keeps the content free of the view model.
    DecisionDeclinedContent(state, viewModel::onEvent, onDecided)
}

@Composable
fun DecisionDeclinedContent(
    state: DecisionDeclinedUiState,
    userEvent: (DecisionDeclinedEvent) -> Unit,
    onDecided: (wasMe: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.decision_declined_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = state.merchantName, style = MaterialTheme.typography.body1)
        Text(text = state.transactionAmount, style = MaterialTheme.typography.h6)
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons are disabled while ctaLoading is true, so only one answer can be sent at a
        // time. Only this button also shows the loading indicator.
        PrimaryButton(
            text = stringResource(R.string.decision_declined_was_me_button),
            onClickAction = { userEvent(DecisionDeclinedEvent.WasMeClicked { onDecided(true) }) },
            enabled = !state.ctaLoading,
            isLoading = state.ctaLoading,
            modifier = Modifier.fillMaxWidth().testTag("DecisionDeclined_WasMeButton"),
        )
        // The test tags give UI tests a fixed handle on each button, independent of the localised
        // text.
        SecondaryButton(
            text = stringResource(R.string.decision_declined_was_not_me_button),
            onClickAction = { userEvent(DecisionDeclinedEvent.WasNotMeClicked { onDecided(false) }) },
            enabled = !state.ctaLoading,
            modifier = Modifier.fillMaxWidth().testTag("DecisionDeclined_WasNotMeButton"),
        )
    }
}

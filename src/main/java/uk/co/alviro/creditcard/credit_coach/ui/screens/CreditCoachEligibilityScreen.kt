/*
 * Shows the eligibility check's waiting screen from the screen state passed in, and holds no state
 * of its own.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachEligibilityState
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

/**
 * The eligibility check while it runs: a spinner, and when the check failed a dialog that tries
 * again or gives up.
 */
@Composable
fun CreditCoachEligibilityScreen(
    screenState: CreditCoachScreenState,
    getCreditCoachEligibility: () -> Unit,
    resetState: () -> Unit
) {
    // The spinner is drawn on every composition, so it stays behind the dialog in the error state
    // as well.
    FullScreenLoadingSpinner(0f)
    if (screenState.creditCoachEligibilityState == CreditCoachEligibilityState.ErrorState) {
        // Confirming runs the check again and dismissing calls resetState. The dialog goes away on
        // the next recomposition once the state is no longer ErrorState.
        CustomDialog(
            title = stringResource(CreditCoachStrings.retryDialogTitle),
            body = stringResource(CreditCoachStrings.retryDialogMessage),
            onConfirm = getCreditCoachEligibility,
            onDismiss = resetState
        )
    }
}

/*
 * Shows the explanatory alert dialog for one pay-breakdown item, choosing its title, body and
 * buttons from string resources according to the dialog type passed in. The caller controls
 * whether a dialog is showing, and every button callback calls onDismiss, so the caller must clear
 * its dialog state there. The payment-requested case picks one of three text variants from two
 * flags, and types without a branch render nothing. The preview functions wrap the dialog in the
 * theme with no-op callbacks.
 */
package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Both flags default to false, so callers that omit them get the standard payment-requested text;
 * onCMPLearnMoreClick only matters for the contractual minimum payment type.
 */
@Composable
fun PayBreakdownDialogs(
    modifier: Modifier = Modifier,
    dialogType: PayBreakdownDialogType,
    hasInstalmentPlan: Boolean = false,
    isCustomPaymentRequestedTextEnabled: Boolean = false,
    onDismiss: () -> Unit,
    onCMPLearnMoreClick: () -> Unit = {},
) {
    // The else branch means a type without its own branch draws no dialog, so callers can pass any
    // type without checking it first.
    when (dialogType) {
        // This is the only type with a second button: the negative label just closes the dialog,
        // while the positive one also opens the learn-more content.
        PayBreakdownDialogType.CONTRACTUAL_MINIMUM_PAYMENT -> ThemeAlertDialog(
            title = stringResource(id = StringIds.contractualMinimumPaymentTitle),
            body = stringResource(id = StringIds.contractualMinimumPaymentDescription),
            positiveButtonText = stringResource(id = StringIds.learnMoreLabel),
            negativeButtonText = stringResource(id = StringIds.contractualMinimumPaymentDismissLabel),
            onPositiveButton = { // Dismiss first, then open the learn-more content
                onDismiss()
                onCMPLearnMoreClick()
            },
            onNegativeButton = onDismiss,
        )

        PayBreakdownDialogType.PAYMENT_REQUESTED -> {
            // These are declared without values and assigned once in each branch below, so the
            // compiler rejects any branch that leaves either one unset.
            val paymentStatusTitle: String
            val paymentStatusDescription: String

            // For example, the custom flag on with an instalment plan gives the custom instalment
            // text, and the flag on without a plan gives the custom text. With the flag off, the
            // standard text is shown whatever hasInstalmentPlan is.
            if (isCustomPaymentRequestedTextEnabled && hasInstalmentPlan) {
                paymentStatusTitle = stringResource(id = StringIds.paymentRequestedCustomInstalmentTitle)
                paymentStatusDescription = stringResource(id = StringIds.paymentRequestedCustomInstalmentDescription)
            } else if (isCustomPaymentRequestedTextEnabled && !hasInstalmentPlan) {
                paymentStatusTitle = stringResource(id = StringIds.paymentRequestedCustomTitle)
                paymentStatusDescription = stringResource(id = StringIds.paymentRequestedCustomDescription)
            } else {
                paymentStatusTitle = stringResource(id = StringIds.paymentRequestedTitle)
                paymentStatusDescription = stringResource(id = StringIds.paymentRequestedDescription)
            }

            // A single dismiss button is enough here because this dialog only explains a status
            // and offers no action.
            ThemeAlertDialog(
                title = paymentStatusTitle,
                body = paymentStatusDescription,
                positiveButtonText = stringResource(id = StringIds.dismissLabel),
                onPositiveButton = onDismiss,
            )
        }

        // This type and the three after it share the same single-button layout and differ only in
        // their string resources.
        PayBreakdownDialogType.RECOMMENDED_EXTRA_PAYMENT -> {
            ThemeAlertDialog(
                title = stringResource(id = StringIds.recommendedExtraPaymentTitle),
                body = stringResource(id = StringIds.recommendedExtraPaymentDescription),
                positiveButtonText = stringResource(id = StringIds.dismissLabel),
                onPositiveButton = onDismiss,
            )
        }

        PayBreakdownDialogType.STATEMENT_BALANCE -> {
            ThemeAlertDialog(
                title = stringResource(id = StringIds.statementBalanceTitle),
                body = stringResource(id = StringIds.statementBalanceDescription),
                positiveButtonText = stringResource(id = StringIds.dismissLabel),
                onPositiveButton = onDismiss,
            )
        }

        PayBreakdownDialogType.CURRENT_BALANCE -> {
            ThemeAlertDialog(
                title = stringResource(id = StringIds.currentBalanceTitle),
                body = stringResource(id = StringIds.currentBalanceDescription),
                positiveButtonText = stringResource(id = StringIds.dismissLabel),
                onPositiveButton = onDismiss,
            )
        }

        PayBreakdownDialogType.INSTALMENT_PLANS -> {
            ThemeAlertDialog(
                title = stringResource(id = StringIds.instalmentPlansTitle),
                body = stringResource(id = StringIds.instalmentPlansDescription),
                positiveButtonText = stringResource(id = StringIds.dismissLabel),
                onPositiveButton = onDismiss,
            )
        }

        else -> {
            // Do nothing
        }
    }
}

@Composable
fun PayBreakdownDialogsPreview(dialogType: PayBreakdownDialogType) {
    ComposableTheme(theme = themeFor()) {
        PayBreakdownDialogs(
            dialogType = dialogType,
            onDismiss = {},
            onCMPLearnMoreClick = {},
        )
    }
}

/**
 * Renders the recommended extra payment dialog, a single-button case, with the default flags.
 */
@Preview
@Composable
fun PayBreakdownDialogBbuyMonthlyPreview() {
    ComposableTheme(theme = themeFor()) {
        PayBreakdownDialogs(
            dialogType = PayBreakdownDialogType.RECOMMENDED_EXTRA_PAYMENT,
            onDismiss = {},
            onCMPLearnMoreClick = {},
        )
    }
}

/**
 * Renders the contractual minimum payment dialog, the two-button variant whose callbacks here do
 * nothing.
 */
@Preview
@Composable
fun PayBreakdownDialogBbuyMinimumPreview() {
    ComposableTheme(theme = themeFor()) {
        PayBreakdownDialogs(
            dialogType = PayBreakdownDialogType.CONTRACTUAL_MINIMUM_PAYMENT,
            onDismiss = {},
            onCMPLearnMoreClick = {},
        )
    }
}

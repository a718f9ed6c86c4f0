/*
 * Builds the pay breakdown screen as one column. It shows a payment-requested and due-date
 * subsection, a contractual-minimum subsection, an optional instalment-plans row, optional
 * last-payment text, and a balances subsection. Info-icon taps write a dialog type into one
 * remembered nullable state. A non-null value composes PayBreakdownDialogs, and dismissing sets it
 * back to null. While state.loading is true, every InformationRow value shows the loading
 * placeholder string instead of its state field.
 */
package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.R
import uk.co.alviro.creditcard.accountsummary.composables.BreakdownSubsection
import uk.co.alviro.creditcard.accountsummary.composables.InformationRow
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownState
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import uk.co.alviro.library_compose_widgets.theme.IconTintColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * onInstalmentPlanClick fires when the instalment-plans row body is tapped. onCMPLearnMoreClick is
 * not used by this screen directly and is only handed on to the dialogs. The modifier is applied
 * to the outer column before its fill, background and padding.
 */
@Composable
fun PayBreakdown(
    modifier: Modifier = Modifier,
    state: PayBreakdownState,
    onInstalmentPlanClick: () -> Unit,
    onCMPLearnMoreClick: () -> Unit,
) {

    // Null means no dialog is open. Each info tap overwrites the value, so at most one dialog
    // shows at a time. Because this uses remember rather than rememberSaveable, an open dialog is
    // lost when the activity is recreated.
    var dialogType: PayBreakdownDialogType? by remember { mutableStateOf(null) }
    // The dialog is composed only while a type is set. onDismiss clears the state, which removes
    // the dialog on the next recomposition. The instalment and custom-text flags are passed
    // through so the dialog content can match the labels used here.
    dialogType?.let {
        PayBreakdownDialogs(
            dialogType = it,
            hasInstalmentPlan = state.hasInstalmentPlan,
            onCMPLearnMoreClick = onCMPLearnMoreClick,
            isCustomPaymentRequestedTextEnabled = state.isCustomPaymentRequestedTextEnabled,
            onDismiss = { dialogType = null },
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.pay_breakdown_background))
            .padding(vertical = 16.dp),
    ) {
        //PAYMENT REQUESTED
        BreakdownSubsection(
            breakdownList = listOf<@Composable () -> Unit>(
                {
                    // Picks the title from two flags. With custom text enabled and an instalment
                    // plan (true, true), it uses payment_requested_custom_with_instalments. With
                    // (true, false) it uses payment_requested_custom. With custom text disabled,
                    // it uses the plain payment_requested whatever hasInstalmentPlan is.
                    val paymentRequestedDataLabel = when {
                        state.isCustomPaymentRequestedTextEnabled && state.hasInstalmentPlan -> R.string.payment_requested_custom_with_instalments
                        state.isCustomPaymentRequestedTextEnabled && !state.hasInstalmentPlan -> R.string.payment_requested_custom
                        else -> R.string.payment_requested
                    }

                    // The test tag and click handler belong to this row's info icon. Tapping it
                    // opens the PAYMENT_REQUESTED dialog.
                    InformationRow(
                        title = stringResource(id = paymentRequestedDataLabel),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.paymentRequested,
                        modifier = Modifier.padding(16.dp),
                        iconTestTag = "payment_requested_info_icon",
                        onInfoClick = { dialogType = PayBreakdownDialogType.PAYMENT_REQUESTED },
                    )
                },
                {
                    // This row is given no onInfoClick or iconTestTag, so the due date has no
                    // matching dialog type here.
                    InformationRow(
                        title = stringResource(id = R.string.due_date),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.dueDate,
                        modifier = Modifier.padding(16.dp),
                    )
                },
            ),
        )

        //CONTRACTUAL MINIMUM
        Text(
            text = stringResource(id = R.string.contractual_minimum_header),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 24.dp),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Start,
        )

        // Contractual minimum and recommended extra payment are grouped under the header above.
        // Each row has its own info icon and dialog type.
        BreakdownSubsection(
            breakdownList = listOf<@Composable () -> Unit>(
                {
                    InformationRow(
                        title = stringResource(
                            id = R.string.contractual_minimum_payment,
                        ),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.contractualMinPayment,
                        modifier = Modifier.padding(16.dp),
                        iconTestTag = "cmp_info_icon",
                        onInfoClick = { dialogType = PayBreakdownDialogType.CONTRACTUAL_MINIMUM_PAYMENT },
                    )
                },
                {
                    // Same pattern as the row above, with RECOMMENDED_EXTRA_PAYMENT as the dialog
                    // chosen on info tap.
                    InformationRow(
                        title = stringResource(
                            id = R.string.recommended_extra_payment,
                        ),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.recommendedExtraPayment,
                        modifier = Modifier.padding(16.dp),
                        iconTestTag = "rep_info_icon",
                        onInfoClick = { dialogType = PayBreakdownDialogType.RECOMMENDED_EXTRA_PAYMENT },
                    )
                },
            ),
        )

        // The row and its 1dp divider appear only when isInstalmentsVisible is true. Unlike the
        // value rows, nothing here depends on state.loading.
        if (state.isInstalmentsVisible) {
            Divider(Modifier.height(1.dp))
            // The whole row is clickable and navigates through onInstalmentPlanClick. The info
            // icon inside carries its own clickable, so a tap on the icon is handled by the icon
            // and opens the dialog instead.
            Row(
                Modifier
                    .background(color = MaterialTheme.colors.background)
                    .clickable(enabled = true, onClick = onInstalmentPlanClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) takes all remaining width and pushes the info icon and trailing image
                // to the end of the row.
                Text(
                    text = stringResource(id = R.string.instalment_plans),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.body1,
                )

                // The clickable is applied before padding, so the 4dp padding lies inside the tap
                // target. The test tag gives tests a handle on this icon.
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(enabled = true, onClick = { dialogType = PayBreakdownDialogType.INSTALMENT_PLANS })
                        .padding(4.dp)
                        .testTag("instalment_plans_info_icon"),
                    tint = IconTintColor,
                )

                // Fixing the height at 18dp with FillHeight scales the drawable to that height.
                // The start padding spaces it from the info icon.
                Image(
                    painter = painterResource(R.drawable.ic_instalment_plans_trailing),
                    contentDescription = "",
                    modifier = Modifier
                        .height(18.dp)
                        .padding(start = 8.dp),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }

        // Shown only when hasLastPayment is true. The text comes straight from state and is not
        // replaced by the loading placeholder.
        if (state.hasLastPayment) {
            Text(
                text = state.lastPaymentReceivedInfo,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center,
            )
        }

        // The 32dp gap separates the balances group from the payment sections above.
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.balances_header),
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp),
            style = MaterialTheme.typography.subtitle1,
        )

        // Statement balance and current balance use the same loading and info-dialog pattern as
        // the earlier subsections.
        BreakdownSubsection(
            breakdownList = listOf<@Composable () -> Unit>(
                {
                    InformationRow(
                        title = stringResource(
                            id = R.string.statement_balance,
                        ),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.mostRecentStatementBalance,
                        modifier = Modifier.padding(16.dp),
                        iconTestTag = "statement_balance_info_icon",
                        onInfoClick = { dialogType = PayBreakdownDialogType.STATEMENT_BALANCE },
                    )
                },
                {
                    InformationRow(
                        title = stringResource(
                            id = R.string.current_balance,
                        ),
                        value = if (state.loading) stringResource(
                            R.string.loading_placeholder
                        )
                        else state.currentBalance,
                        modifier = Modifier.padding(16.dp),
                        iconTestTag = "current_balance_info_icon",
                        onInfoClick = { dialogType = PayBreakdownDialogType.CURRENT_BALANCE },
                    )
                },
            ),
        )

    }

}

/**
 * The preview provider supplies sample PayBreakdownState values, and the callbacks are no-ops.
 */
@Composable
@Preview(showBackground = true)
fun PayBreakdownPreview(
    @PreviewParameter(PayBreakdownPreviewProvider::class) state: PayBreakdownState,
) {
    // Wraps the screen in the shared theme with themeFor's default arguments, so colours and
    // typography match the app.
    ComposableTheme(
        theme = themeFor(),
    ) {
        PayBreakdown(
            state = state,
            onInstalmentPlanClick = {},
            onCMPLearnMoreClick = {},
        )
    }
}

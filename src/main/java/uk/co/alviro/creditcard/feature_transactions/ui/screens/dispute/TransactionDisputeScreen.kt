/*
 * Shows one transaction for dispute: a toolbar with Back, the transaction's card, an explanation,
 * a button that raises the dispute and a help-centre link. It holds no state and only calls back.
 * The caller handles navigation and the dispute request, and passes the item already formatted.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens.dispute

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.TransactionDetailsModelUI
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionStatusCard

/**
 * The transaction the customer does not recognise, with the button that raises the dispute for it
 * and a link to the help centre.
 */
@Composable
fun TransactionDisputeScreen(
    item: TransactionDetailsModelUI,
    onBack: () -> Unit,
    onOpenFaq: () -> Unit,
    onRaiseDisputeClick: (StatementTransaction) -> Unit
) {
    // The outer column fills the screen and paints its background, while only the inner column is
    // padded, so the toolbar spans the full width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(Colors.screenBackground))
    ) {
        Toolbar(stringResource(Strings.disputeTitle), onBack)
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The card's title is the merchant's name. A missing merchant, a null name or a blank
            // one such as "  " falls back to the item's description, which is also shown as the
            // card's description.
            TransactionStatusCard(
                merchantName = item.merchant?.name?.takeIf { it.isNotBlank() } ?: item.description,
                logoUrl = item.merchant?.logoUrl,
                amount = item.formattedAmount,
                description = item.description,
                date = item.formattedDate,
                category = item.type,
                isTxnAmountNegative = item.isCredit
            )
            Text(stringResource(Strings.disputeDescription))
            // The click hands the item's statement transaction to the caller, and the test tag
            // lets UI tests find this button.
            Button(
                onClick = { onRaiseDisputeClick(item.statementTransaction) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("raise dispute")
            ) {
                Text(stringResource(Strings.disputeRaiseButton))
            }
            // onOpenFaq is passed straight through, so the link adds no logic of its own.
            TextButton(onClick = onOpenFaq, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Strings.disputeHelpCentre))
            }
        }
    }
}

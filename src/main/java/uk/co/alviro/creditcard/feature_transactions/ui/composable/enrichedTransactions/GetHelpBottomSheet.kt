/*
 * Builds the body of a help bottom sheet for one transaction as a column of up to two bold,
 * tappable text rows. The help-and-support row is always shown. A "don't recognise" row and a thin
 * divider appear above it only when the category is TRANSACTION and the transaction is disputable.
 * Taps are passed straight to the caller's callbacks, so the sheet keeps no state and takes no
 * action itself.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.DividerColor
import theme.V2Teal

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.R

/**
 * Any category other than TRANSACTION hides the dispute row, even when isDisputable is true.
 */
@Composable
internal fun GetHelpBottomSheet(
    category: TransactionCategory,
    isDisputable: Boolean,
    onDontRecogniseTransClick: () -> Unit,
    onHelpAndSupportClick: () -> Unit,
) {
    Column {
        // Only disputable card transactions offer the "don't recognise" option
        if (category == TransactionCategory.TRANSACTION && isDisputable) {
            // The modifier applies padding before clickable, so the tap area is the full-width row
            // inside the 20dp padding. onClickLabel gives accessibility services a description of
            // the tap action.
            Text(
                text = stringResource(R.string.dont_recognise_transaction_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = Color.Black,
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .clickable(
                        onClickLabel = stringResource(R.string.dont_recognise_transaction_click_label),
                        onClick = { onDontRecogniseTransClick() },
                    ),
                lineHeight = 24.sp,
            )
            // The divider is drawn only with the dispute row, so a sheet showing just the help row
            // has no line under it.
            Divider(
                color = DividerColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
            )
        }
        // This row has no onClickLabel, so accessibility services fall back to the default click
        // description.
        Text(
            text = stringResource(R.string.help_and_support_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            color = V2Teal,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickable(onClick = { onHelpAndSupportClick() }),
            lineHeight = 24.sp,
        )
    }
}

@Preview
@Composable
fun previewGetHelpBottomSheetDisputable() {
    // This preview renders both rows and the divider.
    GetHelpBottomSheet(
        category = TransactionCategory.TRANSACTION,
        isDisputable = true,
        onDontRecogniseTransClick = {},
        onHelpAndSupportClick = {},
    )
}

@Preview
@Composable
fun previewGetHelpBottomSheet() {
    // With isDisputable false, this preview renders only the help row.
    GetHelpBottomSheet(
        category = TransactionCategory.TRANSACTION,
        isDisputable = false,
        onDontRecogniseTransClick = {},
        onHelpAndSupportClick = {}
    )
}

/*
 * A plain full-screen white column with a close button, a title and a body text; the close button
 * calls onDismiss.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.R

/** What a boosted payment is, over the whole screen; closing it calls [onDismiss]. */
@Composable
fun BoostedPaymentLearnMoreDialog(onDismiss: () -> Unit) {
    // This is a Column, not a Dialog window, so it covers the screen only as far as the caller
    // places it, and no back handling is added here.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onClick = onDismiss) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Text(
            text = stringResource(PaymentsStringIds.boostedPaymentTitle),
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp,
        )
        // The body comes straight from the module's R rather than from PaymentsStringIds.
        Text(
            text = stringResource(R.string.boosted_payment_learn_more_body),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 14.sp,
        )
    }
}

/*
 * Draws a tappable Direct Debit guarantee row: a white, full-width row centring a 50 dp icon and
 * bold secondary-coloured text, followed by a divider. Tapping anywhere on the row invokes the
 * caller's onGuaranteeLearnMore callback; the composable holds no state and only forwards the
 * click. The preview supplies an empty callback.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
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
import colors.PaymentsColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun DDGuarantee(
    onGuaranteeLearnMore: () -> Unit
){
    // clickable follows background in the modifier chain, so the whole white area of the row
    // reacts to taps. The test tag lets UI tests find and click it.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onGuaranteeLearnMore() }
            .testTag("guarantee_button"),
        horizontalArrangement = Arrangement.Center
    ){
        Image(
            painter = painterResource(DirectDebitDrawables.guaranteeIcon),
            contentDescription = stringResource(DirectDebitStrings.guaranteeIconDescription),
            modifier = Modifier.size(50.dp)
        )
        // CenterVertically lines the text up against the 50 dp icon. Start padding keeps 4 dp
        // between image and text, and vertical padding leaves 8 dp above and below.
        Text(
            text = stringResource(DirectDebitStrings.guaranteeText),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp)
                .padding(vertical = 8.dp),
            color = PaymentsColors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Bold)
        )
    }
    // Emitted after the Row as a sibling in whatever layout calls DDGuarantee, not inside it, so
    // the divider is not part of the tap target.
    Divider()
}

@Preview
@Composable
fun DDGuaranteePreview() {
    ComposableTheme(themeFor()) {
        DDGuarantee (
            onGuaranteeLearnMore = {},
        )
    }
}

/*
 * Draws a full-width black top bar with a back icon button on the left and a bold white title
 * centred in the remaining width. A 1dp strip is layered over the bar's bottom edge. The
 * composable holds no state, so the caller supplies both the title and what the button does.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_transactions.R

@Composable
fun Toolbar(title: String, action: () -> Unit) {
    // A Box stacks its children, so the divider below sits on top of the row's bottom edge instead
    // of being laid out after it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
    ) {
        Row {
            // The same action is passed both to the clickable modifier, which also supplies an
            // accessibility click label from resources, and to onClick.
            IconButton(
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(R.string.plan_a_cd_plan_a_toolbar_btn)
                    ) {
                        action()
                    }
                    .align(alignment = Alignment.CenterVertically),
                content = {
                    Icon(
                        tint = Color.White,
                        painter = painterResource(
                            id = R.drawable.ic_back
                        ),
                        contentDescription = "",
                    )
                },
                onClick = action
            )
            // Vertical padding of 18dp sets the bar's height around the 20sp line. weight(1f)
            // gives the text all the width left after the button. The trailing 20dp padding inside
            // that width shifts the centred title left, partly balancing the button's width.
            Text(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .align(alignment = Alignment.CenterVertically)
                    .weight(1f)
                    .padding(end = 20.dp),
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }

        // Bottom divider line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Black)
                .align(alignment = Alignment.BottomCenter)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun previewToolbar() {
    // The empty trailing lambda is the action, so tapping back in the preview does nothing.
    Toolbar(title = "SAMPLE STORE") {
    }
}

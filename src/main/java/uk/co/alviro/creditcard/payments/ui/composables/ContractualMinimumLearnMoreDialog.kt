/*
 * Renders a full-screen, vertically scrollable explanation of the contractual minimum payment: a
 * close button, a title, a description, a shaded panel with two label/value rows separated by a
 * black rule, and a footer note. All the copy comes from string resources, so the layout itself
 * holds no text. The close button only invokes the caller's onDismiss. The composable keeps no
 * visibility state of its own, so the caller must stop composing it to hide it.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import colors.PaymentsColors.DescriptionTextColor
import colors.PaymentsColors.PanelBackgroundColor
import uk.co.alviro.creditcard.payments.R

@Composable
fun ContractualMinimumLearnMoreDialog(onDismiss: () -> Unit) {
    // rememberScrollState keeps the scroll position across recompositions, and verticalScroll lets
    // long or translated text scroll instead of being clipped on short screens.
    val scrollState = rememberScrollState()
    // fillMaxSize with an opaque white background makes the content cover all the space its parent
    // gives it, hiding whatever is drawn underneath.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(scrollState),
    ) {
        IconButton(onClick = onDismiss) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        // The title is padded by 16dp on all sides, which also puts the gap between the close
        // button and the description.
        Text(
            text = stringResource(R.string.contractual_minimum_title),
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp,
        )
        Text(
            text = stringResource(R.string.contractual_minimum_description),
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            color = DescriptionTextColor,
            fontSize = 14.sp,
            letterSpacing = 0.02.em,
            lineHeight = 20.sp,
        )
        // Modifier order matters here: the top padding comes before the background, so it leaves
        // an unshaded 16dp gap above the panel. The second padding comes after the background, so
        // it insets the panel's content by 16dp inside the shaded area.
        Column(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                )
                .background(PanelBackgroundColor)
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.contractual_minimum_title),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp,
                    ),
            ) {
                Text(
                    text = stringResource(R.string.contractual_minimum_first_label),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted Spacer takes all the leftover row width, which pushes the value to
                // the right edge while the label stays on the left.
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(R.string.contractual_minimum_first_value),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The 2dp black rule is drawn 10dp below the first row and sits between the two
            // label/value rows.
            Divider(
                modifier = Modifier.padding(
                    top = 10.dp,
                ),
                color = Color.Black,
                thickness = 2.dp,
            )
            // The second row uses the same label, spacer and value layout as the first row, so
            // both values line up on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp,
                    ),
            ) {
                Text(
                    text = stringResource(R.string.contractual_minimum_second_label),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(R.string.contractual_minimum_second_value),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The footer uses the same colour and typography as the description, so the two
        // explanatory paragraphs look the same.
        Text(
            text = stringResource(R.string.contractual_minimum_footer),
            modifier = Modifier.padding(16.dp),
            color = DescriptionTextColor,
            fontSize = 14.sp,
            letterSpacing = 0.02.em,
            lineHeight = 20.sp,
        )
    }
}

@Composable
@Preview
fun CMPPreview() {
    // The preview passes a no-op dismiss lambda, so tapping close does nothing here.
    ContractualMinimumLearnMoreDialog(onDismiss = { })
}

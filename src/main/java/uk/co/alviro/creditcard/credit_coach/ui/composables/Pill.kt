/*
 * Draws a small rounded pill with an icon and a text for a credit coach status. The when block
 * branches on the subtype of CreditCoachScreenState.CreditCoachPill. The positive, negative and
 * neutral cases each build the same Row layout and differ only in background colour, text colour,
 * icon and icon description. NoPill composes nothing, and the preview functions render one pill of
 * each visible kind.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import designsystem.PillNegativeBackground
import designsystem.PillNegativeText
import designsystem.PillNeutralBackground
import designsystem.PillNeutralText
import designsystem.PillPositiveBackground
import designsystem.PillPositiveText
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState

/**
 * Displays a coloured pill with an icon and a text, styled by the type of [pill].
 *
 * @param pill The pill to display. Its type decides the colours and the icon of the pill;
 * nothing is shown for `CreditCoachScreenState.CreditCoachPill.NoPill`.
 * @param paddingValues The padding to apply around the pill UI element
 */
@Composable
internal fun Pill(
    pill: CreditCoachScreenState.CreditCoachPill,
    paddingValues: PaddingValues = PaddingValues(),
) {
    val verticalPadding = 4.dp
    // The space between the edge of the coloured shape and its content is 12dp on the left and
    // right and 4dp on the top and bottom.
    val innerPadding = PaddingValues(horizontal = 12.dp, vertical = verticalPadding)
    // This is body1 from the current MaterialTheme, copied with centred alignment so each line of
    // a wrapped text is centred.
    val typography = MaterialTheme.typography.body1.copy(
        textAlign = TextAlign.Center,
    )

    when (pill) {
        is CreditCoachScreenState.CreditCoachPill.PositivePill -> {
            // Modifier order matters here. paddingValues comes before background, so it acts as an
            // uncoloured outer margin, while innerPadding comes after, so it lies inside the 14dp
            // rounded shape. For example, with the default PaddingValues() there is no margin, and
            // the colour reaches 12dp past the icon and text at the sides and 4dp above and below
            // them.
            Row(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(PillPositiveBackground, shape = RoundedCornerShape(14.dp))
                    .padding(innerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 8dp end padding on the icon is the only gap between icon and text. The
                // description comes from a string resource so accessibility services can read it.
                Image(
                    painter = painterResource(R.drawable.positive_icon),
                    contentDescription = stringResource(R.string.positiveDescription),
                    modifier = Modifier.padding(end = 8.dp),
                )

                Text(
                    text = pill.pillText,
                    color = PillPositiveText,
                    style = typography
                )
            }
        }

        is CreditCoachScreenState.CreditCoachPill.NegativePill -> {
            // This branch uses the same layout with the negative colours and icon. A layout change
            // made in one branch must be copied to the other two to keep the pills consistent.
            Row(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(PillNegativeBackground, shape = RoundedCornerShape(14.dp))
                    .padding(innerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.negative_icon),
                    contentDescription = stringResource(R.string.negativeDescription),
                    modifier = Modifier.padding(end = 8.dp),
                )

                Text(
                    text = pill.pillText,
                    color = PillNegativeText,
                    style = typography
                )
            }
        }

        is CreditCoachScreenState.CreditCoachPill.NeutralPill -> {
            // This is the neutral variant of the same layout.
            Row(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(PillNeutralBackground, shape = RoundedCornerShape(14.dp))
                    .padding(innerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.neutral_icon),
                    contentDescription = stringResource(R.string.neutralDescription),
                    modifier = Modifier.padding(end = 8.dp),
                )

                Text(
                    text = pill.pillText,
                    color = PillNeutralText,
                    style = typography
                )
            }
        }

        // Nothing is composed here, so paddingValues is not applied either and the pill takes up
        // no space.
        CreditCoachScreenState.CreditCoachPill.NoPill -> Unit
    }
}

@Preview
@Composable
fun PillPositive() {
    // The previews pass only a pill, so they show it with the default padding and no outer margin.
    Pill(
        pill = CreditCoachScreenState.CreditCoachPill.PositivePill(
            pillText = "New step!",
        )
    )
}

@Preview
@Composable
fun PillNegative() {
    Pill(
        pill = CreditCoachScreenState.CreditCoachPill.NegativePill(
            pillText = "4 days left",
        )
    )
}

@Preview
@Composable
fun PillNeutral() {
    Pill(
        pill = CreditCoachScreenState.CreditCoachPill.NeutralPill(
            pillText = "New step in 10 days",
        )
    )
}

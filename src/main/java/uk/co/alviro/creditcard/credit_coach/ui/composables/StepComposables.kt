/*
 * Provides the building blocks of the Credit Coach step screens: a card for the current step, a
 * horizontally scrolling strip of level cards, a header for a step's details and a tappable
 * learn-more row. Each composable is stateless. Text, pills and icons come in as arguments and
 * taps go back out through the callbacks, so the caller owns all state. Titles are marked as
 * headings in semantics so screen readers can jump between them, and links use the primary color.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachPill

/**
 * The level strip always shows levels 1 to this count, whatever level the customer is on.
 */
private const val LEVEL_COUNT = 5

/** The steps tab's card: the current step's pill, title and subtitle, and its call to action. */
@Composable
internal fun StepCard(
    title: String,
    pill: CreditCoachPill,
    subtitle: String,
    isCTANeeded: Boolean,
    actionOnFindOutMore: () -> Unit,
) {
    Card(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The pill's spacing comes from its paddingValues argument, here 8 dp between it and
            // the title below.
            Pill(pill = pill, paddingValues = androidx.compose.foundation.layout.PaddingValues(bottom = 8.dp))
            Text(text = title, style = MaterialTheme.typography.h6, modifier = Modifier.semantics { heading() })
            Text(text = subtitle, style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 4.dp))
            // When this is false the card has no button, and actionOnFindOutMore is never invoked.
            if (isCTANeeded) {
                TextButton(onClick = actionOnFindOutMore) {
                    Text(text = stringResource(CreditCoachStrings.findOutMore), color = colorResource(CreditCoachColors.primary))
                }
            }
        }
    }
}

/** The five levels side by side, the customer's own one active, and a link to read about the others. */
@Composable
internal fun CCLevelsSection(
    userLevel: Int,
    onOtherLevelSelected: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            text = stringResource(CreditCoachStrings.levelsSectionTitle),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(horizontal = 16.dp).semantics { heading() },
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With userLevel 3, levels 1 and 2 are past, 3 is active, and 4 and 5 are neither. A
            // userLevel outside 1 to 5 leaves no card active, and one above 5 marks every card
            // past.
            for (level in 1..LEVEL_COUNT) {
                CCLevelsCard(
                    isActive = level == userLevel,
                    level = level,
                    description = stringResource(CreditCoachStrings.levelDescription, level),
                    isLevelPast = level < userLevel,
                )
            }
        }
        TextButton(onClick = onOtherLevelSelected, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(text = stringResource(CreditCoachStrings.otherLevels), color = colorResource(CreditCoachColors.primary))
        }
    }
}

/** The step details' header: the step's icon, its call to action, when it ends and the pill that counts the days left. */
@Composable
internal fun CCStepHeader(
    expiryAt: String,
    callToAction: String,
    remainingDaysValue: CreditCoachPill,
    @DrawableRes drawableId: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so any size or padding it sets acts outside the
    // white background and the 16 dp inner padding.
    Column(modifier = modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // A null content description makes the icon decorative, so screen readers skip it and read
        // the call to action instead.
        Image(painter = painterResource(drawableId), contentDescription = null)
        Text(
            text = callToAction,
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(top = 8.dp).semantics { heading() },
        )
        Text(
            text = stringResource(CreditCoachStrings.stepExpiryMessage, expiryAt),
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(vertical = 4.dp),
        )
        Pill(pill = remainingDaysValue)
    }
}

/** The dashboard's "learn more" row: its text and icon, one tap target. */
@Composable
internal fun LearnMoreComposable(
    text: String,
    onLearnMore: () -> Unit,
    @DrawableRes learnMoreIcon: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onLearnMore() }.background(Color.White).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = colorResource(CreditCoachColors.primary))
        // The weighted spacer takes the leftover width and pushes the icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Image(painter = painterResource(learnMoreIcon), contentDescription = null)
    }
}

/*
 * Draws one credit-coach level as a white, shadowed card with a title, an optional illustration
 * and a description, plus four previews of its states. CCLevelsCard turns its three flags
 * (availability, active, past) into the card's size, shadow colour, content opacity, title text
 * and whether the image is shown. The previews wrap it in a screen-coloured Column to show the
 * active, upcoming, past and unavailable looks.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import colors.AppColors

import typography.AppTypography

import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * Traced cases for alpha: active gives 1f; not active, not past and available gives (false ||
 * true) && true, so 0.5f; past gives 1f; unavailable gives (false || false), so 1f whatever
 * isLevelPast is.
 */
@Composable
fun CCLevelsCard(
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    level: Int,
    @DrawableRes imageRes: Int = CreditCoachDrawables.levelCardImage,
    description: String,
    isAvailable: Boolean = true,
    isLevelPast: Boolean = false,
) {
    // Upcoming levels (available, but neither active nor past) are shown dimmed
    val alpha = if ((isActive || !isLevelPast && isAvailable) && !isActive) 0.5f else 1f
    // Only the active card gets the themed shadow colour; every other state uses a black shadow.
    val shadowColor = if (isActive) AppColors.activeShadow() else Color.Black

    // Only available cards get the fixed 280 by 495 dp size; unavailable cards are sized by the
    // caller's modifier alone. The test tag embeds the level, e.g. "CCLevelsCard_3". With clip =
    // false the shadow is drawn outside the card's rounded bounds.
    return Card(
        modifier = (if (isAvailable) modifier.width(280.dp).height(495.dp) else modifier)
            .testTag("CCLevelsCard_$level")
            .shadow(8.dp, shape = RoundedCornerShape(8.dp), clip = false, spotColor = shadowColor),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White
    ) {
        // Alpha is applied to this Column, not the Card, so only the text and image dim while the
        // white background and shadow stay at full strength.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .padding(16.dp)
        ) {
            // Unavailable cards ignore level in the title; available cards format level into
            // either the active or the plain level title.
            Text(
                text = if (!isAvailable) {
                    stringResource(CreditCoachStrings.levelUnavailableTitle)
                } else {
                    if (isActive) {
                        stringResource(CreditCoachStrings.activeLevelTitle, level)
                    } else {
                        stringResource(CreditCoachStrings.levelTitle, level)
                    }
                },
                style = AppTypography.h4()
            )
            // The illustration is left out for unavailable cards, so they hold just the title and
            // description.
            if (isAvailable) {
                Image(
                    painter = painterResource(imageRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 160.dp)
                        .padding(
                            top = 8.dp
                        ),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
            // The description is shown in every state, below the image when there is one.
            Text(
                text = description,
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Active level 1: full opacity, active shadow colour and the active title.
 */
@Composable
@Preview
fun CCLevelsCardActivePreview() {
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .fillMaxSize()
            .padding(16.dp)
    ) {
        CCLevelsCard(
            isActive = true,
            level = 1,
            description = "You’re on the road to building better credit – and Lumo Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isAvailable = true
        )
    }
}

/**
 * Upcoming level 3 (not active, not past, available): drawn at 0.5 alpha with a black shadow.
 */
@Composable
@Preview
fun CCLevelsCardInActivePreview() {
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .fillMaxSize()
            .padding(16.dp)
    ) {
        CCLevelsCard(
            isActive = false,
            level = 3,
            description = "You’re on the road to building better credit – and Lumo Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isAvailable = true
        )
    }
}

/**
 * Past level 1: isLevelPast keeps it at full opacity, though not active.
 */
@Composable
@Preview
fun CCLevelsCardPastPreview() {
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .fillMaxSize()
            .padding(16.dp)
    ) {
        CCLevelsCard(
            isActive = false,
            level = 1,
            description = "You’re on the road to building better credit – and Lumo Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isAvailable = true,
            isLevelPast = true
        )
    }
}

/**
 * Unavailable card: level -1 shows up only in the test tag "CCLevelsCard_-1", since the title and
 * image do not use it here.
 */
@Composable
@Preview
fun CCLevelsCardUnavailablePreview() {
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .fillMaxSize()
            .padding(16.dp)
    ) {
        CCLevelsCard(
            level = -1,
            description = stringResource(CreditCoachStrings.levelUnavailableDescription),
            isAvailable = false
        )
    }
}

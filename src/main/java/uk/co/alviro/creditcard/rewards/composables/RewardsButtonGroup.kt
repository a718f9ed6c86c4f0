package uk.co.alviro.creditcard.rewards.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import resources.colorResource
import resources.stringResource
import units.sp
import rewardsresources.RewardsColors
import rewardsresources.RewardsUrls

/**
 * All three contents share the same size and weight. Only the second text button sets a colour;
 * the others take the surrounding content colour.
 */
val textButtonContent: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(RewardsUrls.textButtonLabel),
		fontSize = 14.sp,
		fontWeight = FontWeight.Companion.i(),
	)
}

internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(RewardsUrls.outlinedButtonLabel),
		fontSize = 14.sp,
		fontWeight = FontWeight.Companion.i(),
	)
}

/**
 * Its explicit colour overrides the button's content colour.
 */
internal val secondTextButtonContent: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(RewardsUrls.secondTextButtonLabel),
		color = colorResource(RewardsColors.secondTextButtonColor),
		fontSize = 14.sp,
		fontWeight = FontWeight.Companion.i(),
	)
}

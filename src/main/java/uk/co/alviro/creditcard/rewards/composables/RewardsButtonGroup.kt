package uk.co.alviro.creditcard.rewards.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
		fontWeight = FontWeight.Medium,
	)
}

internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(RewardsUrls.outlinedButtonLabel),
		fontSize = 14.sp,
		fontWeight = FontWeight.Medium,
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
		fontWeight = FontWeight.Medium,
	)
}

/**
 * The three information links under the rewards figures, in the order the screen lists them.
 */
@Composable
fun RewardsButtonGroup(
	openHowToConvert: () -> Unit,
	openViewDigitalVoucher: () -> Unit,
	openHowToEarn: () -> Unit,
) {
	Column(Modifier.fillMaxWidth().padding(16.dp)) {
		TextButton(onClick = openHowToConvert, modifier = Modifier.fillMaxWidth(), content = textButtonContent)
		OutlinedButton(onClick = openViewDigitalVoucher, modifier = Modifier.fillMaxWidth(), content = outlinedButtonContent)
		TextButton(onClick = openHowToEarn, modifier = Modifier.fillMaxWidth(), content = secondTextButtonContent)
	}
}

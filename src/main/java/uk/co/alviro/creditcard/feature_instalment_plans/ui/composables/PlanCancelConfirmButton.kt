/*
 * Draws a full-width white surface with rounded top corners and a black confirm button. Once
 * tapped, the button disables itself and swaps its label for a spinner, then calls onAction. The
 * loading flag is remembered locally and nothing here sets it back to false. It resets only if the
 * composable leaves composition and is created again.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds

@Composable
fun PlanCancelConfirmButton(
	text: String,
	onAction: () -> Unit,
) {
	// Set once tapped: disables the button and replaces the label with a progress indicator
	var showLoadingButton by remember { mutableStateOf(false) }
	Surface(
		modifier = Modifier.fillMaxWidth(),
		shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20),
		color = Color.White,
		elevation = 4.dp,
	) {
		// Both this onClick and the clickable modifier below set the flag and then call onAction.
		// Each is gated on enabled = !showLoadingButton, so once recomposition applies the flag,
		// neither fires again.
		TextButton(
			onClick = {
				showLoadingButton = true
				onAction()
			},
			modifier = Modifier
				.padding(16.dp)
				.fillMaxWidth()
				.testTag("confirm button")
				.clickable(
					enabled = !showLoadingButton,
					onClickLabel = stringResource(id = InstalmentPlansStringResourceIds.confirm_button_label),
				) {
					// Same steps as onClick above; this modifier also supplies the accessibility
					// click label from confirm_button_label.
					showLoadingButton = true
					onAction()
				},
			enabled = !showLoadingButton,
			colors = ButtonDefaults.buttonColors(
				backgroundColor = Color.Black,
				contentColor = Color.White,
			),
			contentPadding = PaddingValues(
				vertical = 12.dp,
			),
		) {
			// Shows the text until the first tap, then a 19 dp white spinner in the same content
			// slot.
			if (!showLoadingButton) {
				Text(
					text = text,
					fontSize = 14.sp,
					fontWeight = FontWeight.Bold,
				)
			} else {
				CircularProgressIndicator(
					modifier = Modifier.size(19.dp),
					color = Color.White,
					strokeWidth = 2.dp,
				)
			}
		}
	}
}

/**
 * Draws the button with the cancel-plan label and an empty action, so a tap leaves it showing the
 * spinner for good.
 */
@Composable
fun previewBottomBar() {
	PlanCancelConfirmButton(
		text = stringResource(id = InstalmentPlansStringResourceIds.cancel_plan_cta),
		onAction = {},
	)
}

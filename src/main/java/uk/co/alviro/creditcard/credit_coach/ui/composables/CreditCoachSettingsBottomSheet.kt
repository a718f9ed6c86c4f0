/*
 * Draws the credit coach settings sheet as a white column: a header image with a registration
 * switch, a divider, then rows for alerts and terms. It keeps no state of its own. Everything it
 * shows comes from isRegistered, and every user action is handed back to the caller through the
 * four callbacks. Two previews render it in the registered and unregistered states.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

/**
 * The switch is controlled: it shows isRegistered and moves only when the caller passes a new
 * value. After onShowUnregisterWarning, the caller decides whether registration actually ends.
 */
@Composable
fun CreditCoachSettingsBottomSheet(
    isRegistered: Boolean,
    onShowUnregisterWarning: () -> Unit,
    onViewCCAlerts: () -> Unit,
    onViewTCs: () -> Unit
) {

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        // The two padding calls stack. The top gets 4dp plus 4dp, giving 8dp above the header, 4dp
        // below it and 16dp at the start.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 4.dp
                )
                .padding(
                    vertical = 4.dp
                )
        ) {
            Image(
                painter = painterResource(id = CreditCoachDrawables.settingsHeader),
                contentDescription = stringResource(id = CreditCoachStrings.settingsHeaderDescription)
            )
            // Weight 1f takes all spare width in the row, pushing the switch to the end edge.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            // Thumb and track share one credit coach colour resource when checked; unchecked
            // colours come from the shared ColorPalette.
            Switch(
                checked = isRegistered,
                // Toggling while registered shows the unregister warning; otherwise nothing happens.
                onCheckedChange = { if (isRegistered) onShowUnregisterWarning() },
                colors = SwitchDefaults
                    .colors(
                        checkedThumbColor = colorResource(
                            id = CreditCoachColors.switchChecked
                        ),
                        checkedTrackColor = colorResource(
                            id = CreditCoachColors.switchChecked
                        ),
                        uncheckedThumbColor = ColorPalette.uncheckedThumbColor(),
                        uncheckedTrackColor = ColorPalette.uncheckedTrackColor()
                    )
            )
        }
        Divider(
            color = AppColors.dividerColor(),
            thickness = 1.dp
        )
        Row(
            modifier = Modifier
                .padding(
                    end = 8.dp
                )
        ) {
            // Only ItemWithTextIcon receives onViewCCAlerts here; the Row itself has no click
            // handler.
            ItemWithTextIcon(
                text = stringResource(id = CreditCoachStrings.alertsItem),
                onAction = onViewCCAlerts,
                icon = CreditCoachDrawables.itemIcon
            )
        }
        // Besides passing onViewTCs to ItemWithTextIcon, this Row is itself clickable and calls
        // onViewTCs. Because clickable follows padding, the 8dp end padding lies outside the tap
        // area.
        Row(
            modifier = Modifier
                .padding(
                    end = 8.dp
                )
                .clickable { onViewTCs() }
        ) {
            ItemWithTextIcon(
                text = stringResource(id = CreditCoachStrings.termsItem),
                onAction = onViewTCs,
                icon = CreditCoachDrawables.itemIcon
            )
        }
    }
}

/**
 * Preview with the switch on, the one state in which toggling calls onShowUnregisterWarning.
 */
@Preview
@Composable
fun RegisteredBottomSheetPreview() {
    CreditCoachSettingsBottomSheet(
        isRegistered = true,
        onShowUnregisterWarning = {},
        onViewCCAlerts = {},
        onViewTCs = {}
    )
}

/**
 * Preview with the switch off; here toggling calls no callback.
 */
@Preview
@Composable
fun UnregisteredBottomSheetPreview() {
    CreditCoachSettingsBottomSheet(
        isRegistered = false,
        onShowUnregisterWarning = {},
        onViewCCAlerts = {},
        onViewTCs = {}
    )
}

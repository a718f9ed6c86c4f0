/*
 * Draws one row with a 20dp icon, a label that fills the spare width, an info icon shown only
 * while switched on, and a Switch. The caller owns the on/off state: the row reads `checked` and
 * reports taps through `switchAction`, so the switch only moves once the caller passes the new
 * value back in. `testTagPrefix` builds the tags "<prefix>_Switch" and "<prefix>_Info_Button" for
 * UI tests.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.sp

import resources.DirectDebitDefaults
import resources.Drawables
import uk.co.alviro.library_compose_widgets.theme.colorThirteen

@Composable
fun LineItemWithSwitch(
    @DrawableRes iconId: Int,
    testTagPrefix: String,
    text: String,
    checked: Boolean,
    infoButtonAction: () -> Unit,
    switchAction: (Boolean) -> Unit,
) {
    // Padding comes before background, so the 16dp side margins are left outside the white fill.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(color = Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .size(width = 20.dp, height = 20.dp)
        )
        // weight(1f) gives the label all the width the icons and switch leave, which pushes the
        // switch to the row's end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, bottom = 12.dp, start = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
            textAlign = TextAlign.Start
        )
        // The info button is only offered while the switch is on
        if (checked) {
            // Padding sits outside clickable, so only the 20dp icon takes taps and the 16dp gap
            // before the switch does not.
            Image(
                painter = painterResource(
                    id = Drawables.info
                ),
                contentDescription = stringResource(id = DirectDebitDefaults.infoButtonDescription),
                modifier = Modifier
                    .testTag("${testTagPrefix}_Info_Button")
                    .padding(end = 16.dp)
                    .clickable { infoButtonAction() }
                    .size(width = 20.dp, height = 20.dp)
            )
        }
        // Both thumb colours are the same, so on and off differ only by the default track colour.
        Switch(
            checked = checked,
            onCheckedChange = { switchAction(it) },
            modifier = Modifier.testTag("${testTagPrefix}_Switch"),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorThirteen,
                uncheckedThumbColor = colorThirteen
            )
        )
    }
}

/**
 * With checked false the preview never shows the info icon.
 */
@Preview
@Composable
fun LineItemWithSwitchPreview() {
    LineItemWithSwitch(
        iconId = Drawables.sampleIcon,
        testTagPrefix = "first",
        text = "This is the sample text",
        checked = false,
        infoButtonAction = {},
        switchAction = {}
    )
}

/*
 * Builds a full-width secondary button on Material's TextButton, taking its minimum height, outer
 * padding, colours, shape, border and label typography from the library theme. The label is
 * upper-cased in the current locale only when the theme's capitalizedButtonText flag is set. Four
 * preview functions render the button in light and dark night modes on one device, covering
 * enabled and disabled states under both themeFor() and themeFor(true). Each preview wraps the
 * button in ComposableTheme, because the button reads all its theme values through MaterialTheme
 * inside that scope.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayDefaults
import uk.co.alviro.library_compose_widgets.theme.booleans
import uk.co.alviro.library_compose_widgets.theme.dimensions
import uk.co.alviro.library_compose_widgets.theme.newDayBorders
import uk.co.alviro.library_compose_widgets.theme.newDayShapes
import uk.co.alviro.library_compose_widgets.theme.newDayTypography
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Because heightIn comes before padding in the modifier chain, the minimum height includes the
 * outer paddingValues. The drawn button can therefore be shorter than buttonMinHeight by the
 * vertical padding, and fillMaxWidth fills only the width the padding leaves. The semantics block
 * adds onClickLabel as the accessibility label of the click with a null action, while the click
 * itself runs onClickAction through TextButton.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    onClickLabel: String = "",
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(all = MaterialTheme.dimensions.primaryButtonDefaultPadding),
) = TextButton(
    onClick = onClickAction,
    modifier = modifier
        .heightIn(min = MaterialTheme.dimensions.buttonMinHeight)
        .padding(paddingValues)
        .fillMaxWidth()
        .semantics { onClick(label = onClickLabel, action = null) },
    enabled = enabled,
    colors = NewDayDefaults.secondaryButtonColors(),
    contentPadding = PaddingValues(vertical = 12.dp),
    shape = MaterialTheme.newDayShapes.primaryButtonShape,
    border = MaterialTheme.newDayBorders.secondaryButtonBorder,
) {
    // The theme decides whether button labels are shown in upper case
    Text(
        text = if (MaterialTheme.booleans.capitalizedButtonText) text.toUpperCase(Locale.current) else text,
        style = MaterialTheme.newDayTypography.buttonText,
    )
}

/**
 * Each paired preview renders the same call once with UI_MODE_NIGHT_NO and once with
 * UI_MODE_NIGHT_YES, so every state is shown in both colour modes.
 */
@Composable
@Preview(
    name = "Layout Direction light",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_3A_XL
)
@Preview(
    name = "Layout Direction Dark",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_3A_XL
)
fun SecondaryButtonEnabled() {
    ComposableTheme(themeFor()) {
        SecondaryButton("Secondary button", {})
    }
}

@Composable
@Preview(
    name = "Layout Direction light",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_3A_XL
)
@Preview(
    name = "Layout Direction Dark",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_3A_XL
)
fun SecondaryButtonDisabled() {
    ComposableTheme(themeFor()) {
        // Passing enabled = false makes the preview show the disabled colours that TextButton
        // takes from secondaryButtonColors.
        SecondaryButton("Secondary button", {}, enabled = false)
    }
}

@Composable
@Preview(
    name = "BIP Layout Direction light",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_3A_XL
)
@Preview(
    name = "BIP Layout Direction Dark",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_3A_XL
)
fun BipSecondaryButtonEnabled() {
    // Same call as the enabled preview above, but the theme is built by themeFor(true).
    ComposableTheme(themeFor(true)) {
        SecondaryButton("Secondary button", {})
    }
}

@Composable
@Preview(
    name = "BIP Layout Direction light",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_3A_XL
)
@Preview(
    name = "BIP Layout Direction Dark",
    locale = "en",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_3A_XL
)
fun BipSecondaryButtonDisabled() {
    ComposableTheme(themeFor(true)) {
        SecondaryButton("Secondary button", {}, enabled = false)
    }
}

/*
 * Draws a full-width white footer with rounded top corners that holds an optional centred line of
 * info text above a primary button, plus two previews showing it with and without that text. Click
 * handling and the enabled flag come from the caller and go straight to PrimaryButton; the footer
 * keeps no state of its own.
 */
package uk.co.alviro.library_compose_widgets.composables.footers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun FooterButtonWithInfoText(
    buttonText: String,
    infoText: String? = null,
    onCtaClick: () -> Unit,
    isEnabled: Boolean = true,
) {
    // Only the top two corners are rounded; the bottom corners stay square.
    Box(
        Modifier.fillMaxWidth().background(
            color = Color.White,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null infoText adds no Text and no padding, so the button is the Column's only
            // child, while an empty string still adds a padded Text.
            infoText?.let { text ->
                Text(
                    text,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }

            // Arguments are positional, so their order must match PrimaryButton's parameters.
            PrimaryButton(buttonText, onCtaClick, isEnabled)
        }
    }
}

/**
 * Omits infoText so the null default applies and only the button shows.
 */
@Preview
@Composable
fun FooterButtonWithNoInfoTextPreview() {
    ComposableTheme(themeFor()) {
        FooterButtonWithInfoText(
            buttonText = "Example text",
            onCtaClick = { },
        )
    }
}

/**
 * Passes a long infoText to show it centred above the button across several lines.
 */
@Preview
@Composable
fun FooterButtonWithInfoTextPreview() {
    ComposableTheme(themeFor()) {
        FooterButtonWithInfoText(
            buttonText = "Example text",
            infoText = "Example long multi line example text for preview",
            onCtaClick = { },
        )
    }
}

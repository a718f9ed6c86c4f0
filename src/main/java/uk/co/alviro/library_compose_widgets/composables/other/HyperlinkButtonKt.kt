/*
 * Shows text as a tappable link: a Text with a clickable modifier that calls the given callback.
 * It uses the hyperlink colour resource and a medium-weight, standard-size style unless the caller
 * passes others.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import resources.Colors
import unnamed.TextSizes

/**
 * The default colour is read from resources during composition, which a composable function's
 * default argument is allowed to do.
 */
@Composable
fun HyperlinkButton(
    text: String,
    textColor: Color = colorResource(id = Colors.hyperlink),
    onLinkClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(fontSize = TextSizes.standard, fontWeight = FontWeight.Medium)
) {
    Text(
        text = text,
        modifier = modifier.clickable {
            // The link stays clickable, but the callback only fires while enabled
            if (enabled) {
                onLinkClick()
            }
        },
        color = textColor,
        style = textStyle
    )
}

@Preview
@Composable
fun HyperlinkPreview() {
    HyperlinkButton(
        text = "Hyperlink text",
        onLinkClick = {}
    )
}

/*
 * Wraps a Material TextButton around one Text label sized by TextSizes.button, tagged
 * bipTextButton for UI tests, and adds a preview that renders it with a no-op click.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import unnamed.TextSizes

/**
 * The default textColor is read from MaterialTheme during composition, so it follows whatever
 * theme encloses the call.
 */
@Composable
fun BipTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    textColor: Color = MaterialTheme.colors.onPrimary
) {
    // The caller's modifier is applied first, then wrapContentSize and the bipTextButton test tag
    // that every instance shares.
    TextButton(
        onClick = { onClick() },
        modifier = modifier.wrapContentSize().testTag("bipTextButton")
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = TextSizes.button
        )
    }
}

@Preview
@Composable
fun BipTextButtonPreview() {
    BipTextButton(
        onClick = {},
        text = "Ok"
    )
}

package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text drawn in the given style; without one it takes the surrounding text style.
 */
@Composable
fun StyleableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(text = text, modifier = modifier, style = style, maxLines = maxLines, overflow = overflow)
}

/**
 * StyleableText for text that carries its own span styles.
 */
@Composable
fun StyleableAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(text = text, modifier = modifier, style = style)
}

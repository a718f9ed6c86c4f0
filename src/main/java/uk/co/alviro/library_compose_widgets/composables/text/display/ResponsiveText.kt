/*
 * Draws text that shrinks itself until it fits. The font size is held in remembered state, and
 * every layout callback that finds the last line ellipsized lowers it. That state change
 * recomposes Text with the smaller size, which lays the text out again.
 */
package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ResponsiveText(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified, textAlign: TextAlign = TextAlign.Start, textStyle: TextStyle, targetTextSizeHeight: TextUnit = textStyle.fontSize, maxLines: Int = 1) {
    // Seeded once from targetTextSizeHeight; remember has no key, so later changes to that
    // argument do not reset the size.
    var textSize by remember { mutableStateOf(targetTextSizeHeight) }
    val maxTextSize = textSize
    val fontFamily = textStyle.fontFamily
    val fontStyle = textStyle.fontStyle
    val fontWeight = textStyle.fontWeight
    val lineHeight = textStyle.lineHeight
    val overflow = TextOverflow.Ellipsis
    // Shrinks the text by 10% on every layout pass while the last line is still ellipsized
    val onTextLayout: (TextLayoutResult) -> Unit = remember {
        { textLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // Writing state triggers recomposition. Starting at 12.sp, the size goes 12, 10.8,
                // 9.72 and so on until no ellipsis remains.
                textSize = textSize * 0.9f
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = maxTextSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

@Composable
fun ResponsiveTextPreview() {
    // Renders a price string at 80.dp wide from a 12.sp start, leaving any shrinking to the layout
    // callback.
    ResponsiveText(modifier = Modifier.width(80.dp), text = "£88888.88", textStyle = TextStyle(fontSize = 12.sp))
}

package theme

import androidx.compose.ui.text.TextStyle

/**
 * The plain text style that callers copy with their own size and colour.
 */
object TextStyles {
    val textStyle = TextStyle()
}

package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The plain text style that callers copy with their own size and colour.
 */
object TextStyles {
    val textStyle = TextStyle()
}

/** The smallest regular body text. */
val smallestRegular = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)

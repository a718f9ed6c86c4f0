package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of list items: a bold title over smaller description text.
 */
object FaqItem {
    fun titleStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    fun descriptionStyle() = TextStyle(fontSize = 14.sp)
}

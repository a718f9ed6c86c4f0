package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text style of the Credit Coach tab labels. */
object FaqItem {
    fun tabTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

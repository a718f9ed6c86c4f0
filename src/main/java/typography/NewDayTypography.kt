package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles named by size, line height and weight (f14_20_400: 14sp on 20sp lines, weight 400);
 * dark ones are drawn in near-black.
 */
object NewDayTypography {
    private val dark = Color(0xFF212121)

    val customCaption1 = TextStyle(fontSize = 12.sp)
    val f14_20_400_glyph_dark = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.W400, color = dark)
    val f14_24_300_dark = TextStyle(fontSize = 14.sp, lineHeight = 24.sp, fontWeight = FontWeight.W300, color = dark)
}

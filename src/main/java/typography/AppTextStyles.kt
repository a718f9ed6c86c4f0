/*
 * Four text styles, each built afresh on every call: an 18sp bold heading, 14sp body, 14sp
 * medium-weight label and 12sp footnote; every other property keeps TextStyle's defaults.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Heading, body, label and footnote text styles.
 */
object AppTextStyles {
    fun headingTextStyle() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    fun bodyTextStyle() = TextStyle(fontSize = 14.sp)
    fun labelTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    fun footnoteTextStyle() = TextStyle(fontSize = 12.sp)
}


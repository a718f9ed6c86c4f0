package unnamed

import androidx.compose.ui.unit.sp

/**
 * Font sizes of button and body text.
 */
object TextSizes {
    val button = 14.sp
    val standard = 16.sp
}

package unnamed

import androidx.compose.ui.unit.sp

/**
 * Font size of link text.
 */
object FontSizes {
    val hyperlink = 16.sp
}

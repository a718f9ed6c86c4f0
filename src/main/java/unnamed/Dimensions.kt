package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the dialogs; current is the set in use.
 */
data class Dimensions(
    val iconSize: Dp = 48.dp,
) {
    companion object {
        val current = Dimensions()
    }
}

package dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dp values from plain numbers.
 */
object DpFactory {
    fun of(value: Float): Dp = value.dp
}

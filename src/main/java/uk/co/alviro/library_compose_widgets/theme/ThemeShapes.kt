/*
 * Holds the primary button's corner shape, defaulting to 4dp rounding on all four corners.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class ThemeShapes(
    val primaryButtonShape: CornerBasedShape = RoundedCornerShape(4.dp),
) {
    companion object {
        /**
         * default returns this one shared instance instead of building a new one per read.
         */
        private val defaults: ThemeShapes = ThemeShapes()
        val default: ThemeShapes get() = defaults
    }
}

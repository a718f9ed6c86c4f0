/*
 * Holds button padding and minimum height as one immutable value, defaulting to 12dp and 36dp.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ThemeDimensions(
    //region ButtonDimensions
    val primaryButtonDefaultPadding: Dp = 12.dp,
    val buttonMinHeight: Dp = 36.dp
    //endregion
) {
    companion object {
        /**
         * default returns this one shared instance instead of building a new one per read.
         */
        private val defaults: ThemeDimensions = ThemeDimensions()
        val default: ThemeDimensions get() = defaults
    }
}

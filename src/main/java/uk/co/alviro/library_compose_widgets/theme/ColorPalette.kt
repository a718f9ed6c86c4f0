package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Named colours of the palette, for callers that read them through one holder.
 */
object ColorPalette {
    val primary: Color = ThemeColors.default.primary

    // Score text, drawn over the points background.
    @Composable
    fun pointsText(): Color = colorFive

    // Thumb and track of a switch that is off.
    fun uncheckedThumbColor(): Color = Color.LightGray

    fun uncheckedTrackColor(): Color = Color.Gray
}

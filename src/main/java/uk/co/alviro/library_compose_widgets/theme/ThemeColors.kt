/*
 * Bundles a theme's colours into one immutable value: Material-style colour slots, two variant
 * colours and button colours, plus a light/dark flag. Callers override single parameters and the
 * rest keep their defaults.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/**
 * Button defaults read earlier parameters, so ThemeColors(primary = x) also sets
 * primaryButtonColor to x. Likewise secondaryButtonDisabledColor becomes secondary at 20% alpha
 * unless passed explicitly.
 */
data class ThemeColors(
    //region Theme-specific values
    val isLight: Boolean = true,
    //endregion

    //region Material Theme Colors
    val primary: Color = Color(0xFF0000A6),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFFFFCC32),
    val onSecondary: Color = Color(0xFF0D0089),
    val tertiary: Color = Color(0xFF0000A6),
    val onTertiary: Color = Color(0xFFF1F7FD),
    val error: Color = Color(0xFFB00020),
    val onError: Color = Color.White,
    val background: Color = Color.White,
    val onBackground: Color = Color.Black,
    val surface: Color = Color.White,
    val onSurface: Color = Color.Black,
    //endregion
    //region Other Colours
    val primaryVariant: Color = Color(0xFF3700B3),
    val secondaryVariant: Color = Color(0xFF018786),
    //endregion

    //region Button Colors
    val primaryButtonColor: Color = primary,
    val primaryButtonTextColor: Color = onPrimary,
    val primaryButtonTextWithAlphaColor: Color = onPrimary,
    val secondaryButtonColor: Color = secondary,
    val secondaryButtonTextColor: Color = onSecondary,
    val secondaryButtonTextWithAlphaColor: Color = onSecondary,
    val secondaryButtonDisabledColor: Color = secondary.copy(alpha = 0.2f),
    //endregion
) {
    companion object {
        /**
         * Built once when the companion initialises; default hands back this same instance on
         * every read.
         */
        private val defaults: ThemeColors = ThemeColors()
        val default: ThemeColors get() = defaults
    }
}

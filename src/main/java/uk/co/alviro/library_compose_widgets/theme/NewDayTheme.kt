// Kotlin source of NewDayTheme: NewDayTheme.java is its decompiled form, which calls the mangled
// Color and Dp members that Java cannot reach; that copy stays out of the build.
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Theme provider that adjusts the default borders, dimensions, shapes, colours and checkbox settings.
 */
object NewDayTheme : NewDayThemeProvider {

    // Copies the default borders, replacing only the secondary button border: 2dp in colour twenty-two.
    override fun getButtonTheme(): ThemeBorders =
        ThemeBorders.getDefaultBorders().copy(BorderStroke(2.dp, colorTwentyTwo))

    // Copies the default dimensions with 0dp and 46dp in place of the first two values.
    override fun getCardTheme(): ThemeDimensions = ThemeDimensions.default.copy(0.dp, 46.dp)

    override fun getChipTheme(): ThemeShapes = ThemeShapes.default.copy(RoundedCornerShape(75f))

    // isLight, onError, background, surface and secondaryVariant keep their defaults.
    override fun getColorScheme(): ThemeColors = ThemeColors.default.copy(
        primary = Color(0xFF8050F2),
        onPrimary = Color.White,
        secondary = Color(0xFFFF00FF),
        onSecondary = Color(0xFF180A35),
        tertiary = Color(0xFF0A001E),
        onTertiary = Color.White,
        error = Color(0xFFD100D1),
        onBackground = Color(0xFF0A001E),
        onSurface = Color(0xFF0A001E),
        primaryVariant = Color(0xFF0A001E),
        primaryButtonColor = Color(0xFF9BFF00),
        primaryButtonTextColor = Color(0xFF0A001E),
        primaryButtonTextWithAlphaColor = Color(0xFFB2ABCA),
        secondaryButtonColor = Color.Transparent,
        secondaryButtonTextColor = Color(0xFF0A001E),
        secondaryButtonTextWithAlphaColor = Color(0xFFB2ABCA),
        secondaryButtonDisabledColor = Color(0xFF9BFF00).copy(alpha = 0.2f),
    )

    // Only the first flag is overridden, to false; the rest stay at default.
    override fun getCheckboxTheme(): ThemeBooleans = ThemeBooleans.getDefaultBooleans().copy(false)

    override fun getTypographyTheme(): ThemeTypography = ThemeTypography.default
}

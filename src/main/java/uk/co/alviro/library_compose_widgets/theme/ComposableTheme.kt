/*
 * Builds a Compose theme from a NewDayThemeProvider. ComposableTheme puts six of the provider's
 * parts into composition locals, maps its color scheme and typography onto MaterialTheme, and
 * wraps the content in a Surface. The MaterialTheme extension properties read those locals back
 * during composition. Outside any ComposableTheme, each property falls back to its type's default.
 * themeFor chooses which provider gets passed in.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * Each local uses compositionLocalOf, so composables that read it recompose when a different value
 * is provided. The defaultFactory runs only when no ComposableTheme sits above the reader.
 */
private val LocalShapes: ProvidableCompositionLocal<ThemeShapes> = compositionLocalOf(
    defaultFactory = { ThemeShapes.default }
)
private val LocalBorders: ProvidableCompositionLocal<ThemeBorders> = compositionLocalOf(
    defaultFactory = { ThemeBorders.getDefaultBorders() }
)
private val LocalBooleans: ProvidableCompositionLocal<ThemeBooleans> = compositionLocalOf(
    defaultFactory = { ThemeBooleans.getDefaultBooleans() }
)
private val LocalDimensions: ProvidableCompositionLocal<ThemeDimensions> = compositionLocalOf(
    defaultFactory = { ThemeDimensions.default }
)
private val LocalColors: ProvidableCompositionLocal<ThemeColors> = compositionLocalOf(
    defaultFactory = { ThemeColors.default }
)
private val LocalTypography: ProvidableCompositionLocal<ThemeTypography> = compositionLocalOf(
    defaultFactory = { ThemeTypography.default }
)

val MaterialTheme.newDayShapes: ThemeShapes
    @Composable
    @ReadOnlyComposable
    get() = LocalShapes.current

val MaterialTheme.booleans: ThemeBooleans
    @Composable
    @ReadOnlyComposable
    get() = LocalBooleans.current

val MaterialTheme.newDayBorders: ThemeBorders
    @Composable
    @ReadOnlyComposable
    get() = LocalBorders.current

val MaterialTheme.dimensions: ThemeDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalDimensions.current

val MaterialTheme.newDayColors: ThemeColors
    @Composable
    @ReadOnlyComposable
    get() = LocalColors.current

val MaterialTheme.newDayTypography: ThemeTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current

/**
 * The default false returns the shared DefaultNewDayTheme.instance. Only an explicit true selects
 * NewDayTheme.
 */
fun themeFor(useNewDayTheme: Boolean = false): NewDayThemeProvider = if (useNewDayTheme) {
    NewDayTheme
} else {
    DefaultNewDayTheme.instance
}

@Composable
fun ComposableTheme(
    theme: NewDayThemeProvider,
    content: @Composable () -> Unit,
) {
    // The scheme is read once and used twice: it is provided through LocalColors and also copied
    // field by field into Material Colors below.
    val colors = theme.colorScheme
    val providerValues = arrayOf(
        LocalShapes provides theme.chipTheme,
        LocalBooleans provides theme.checkboxTheme,
        LocalDimensions provides theme.cardTheme,
        LocalColors provides colors,
        LocalBorders provides theme.buttonTheme,
        LocalTypography provides theme.typographyTheme,
    )

    // All six pairs from the array are spread into one provider, so everything inside content,
    // including the Material wrapper, sees this theme's values.
    CompositionLocalProvider(
        *providerValues,
    ) {

        // MaterialTheme.typography is read before the new MaterialTheme takes effect, so the
        // styles that are not overwritten come from the enclosing theme or Material's defaults.
        MaterialTheme(
            colors = Colors(
                primary = colors.primary,
                primaryVariant = colors.primaryVariant,
                secondary = colors.secondary,
                secondaryVariant = colors.secondaryVariant,
                background = colors.background,
                surface = colors.surface,
                error = colors.error,
                onPrimary = colors.onPrimary,
                onSecondary = colors.onSecondary,
                onBackground = colors.onTertiary,
                onSurface = colors.onSurface,
                onError = colors.onError,
                isLight = colors.isLight
            ),
            // h5 and h6 keep the current MaterialTheme values
            typography = MaterialTheme.typography.copy(
                h1 = theme.typographyTheme.h1(),
                h2 = theme.typographyTheme.h2(),
                h3 = theme.typographyTheme.h3(),
                h4 = theme.typographyTheme.h4(),
                subtitle1 = theme.typographyTheme.s1(),
                subtitle2 = theme.typographyTheme.s2(),
                body1 = theme.typographyTheme.b1(),
                body2 = theme.typographyTheme.b2(),
                button = theme.typographyTheme.bu(),
                caption = theme.typographyTheme.ca(),
                overline = theme.typographyTheme.ov(),
            ),
        ) {
            // With no arguments, Surface paints the surface color just mapped in and sets a
            // matching content color, so content sits on themed colors.
            Surface {
                content()
            }
        }
    }
}

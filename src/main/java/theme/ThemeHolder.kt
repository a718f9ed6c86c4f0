package theme

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Holds the app's theme: the widget library's default theme.
 */
object ThemeHolder : AppThemeProvider, NewDayThemeProvider by themeFor()

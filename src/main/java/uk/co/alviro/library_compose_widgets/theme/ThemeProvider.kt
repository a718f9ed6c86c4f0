package uk.co.alviro.library_compose_widgets.theme

/**
 * The theme that screens are drawn in, as the app hands it to them.
 */
interface ThemeProvider : NewDayThemeProvider

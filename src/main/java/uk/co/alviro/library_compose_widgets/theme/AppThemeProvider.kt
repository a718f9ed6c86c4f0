package uk.co.alviro.library_compose_widgets.theme

/**
 * The app-wide theme provider, which the app's dependency graph binds once (app.di.ThemeProvider).
 */
interface AppThemeProvider : ThemeProvider

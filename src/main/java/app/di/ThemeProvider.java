/*
 * Hands out ThemeHolder.INSTANCE as the AppThemeProvider rather than constructing one.
 */
package app.di;

import theme.ThemeHolder;
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public final class ThemeProvider {

    public final AppThemeProvider provideThemeHolder() {
        return ThemeHolder.INSTANCE;
    }
}

/*
 * Exposes ThemeProvider's AppThemeProvider through a static call. That method reads
 * ThemeHolder.INSTANCE, so the null check fails only if that field is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class ThemeValueProvider implements Factory<AppThemeProvider> {
  public static AppThemeProvider bindTheme(ThemeProvider themeProvider) {
    return Preconditions.checkNotNullFromProvides(themeProvider.provideThemeHolder());
  }
}

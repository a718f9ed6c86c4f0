/*
 * Builds AppSettings from an existing AppState, so AppState must resolve first; a null AppSettings
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.AppSettings;
import uk.co.alviro.creditcard.model.AppState;

public abstract class AppStateActionsProvider implements Factory<AppSettings> {
  public static AppSettings provideAppStateActions(AppModule instance, AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(appState));
  }
}

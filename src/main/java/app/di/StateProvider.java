/*
 * Derives AppState2 from the assembled AppState through AppModule, so it resolves after
 * AppStateProvider; a null AppState2 throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.viewmodel.AppState2;
import uk.co.alviro.creditcard.model.AppState;

public abstract class StateProvider implements Factory<AppState2> {
  public static AppState2 provideStateStore(AppModule instance, AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateInterface(appState));
  }
}

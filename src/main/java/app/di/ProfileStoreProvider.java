/*
 * Supplies the EnvironmentSettingsStore from provideEnvironmentSettingsStore, taking only the
 * module; a null result raises NullPointerException instead of returning.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import contracts.EnvironmentSettingsStore;

public abstract class ProfileStoreProvider implements Factory {
    public static EnvironmentSettingsStore provideProfileStore(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideEnvironmentSettingsStore());
    }
}

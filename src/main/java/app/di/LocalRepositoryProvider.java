/*
 * Supplies the AppDatabase binding by handing the preferences, external storage and secure storage
 * manager to the module's provideDatabase, unchanged and in the order received, so all three must
 * be provided first.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager;

public abstract class LocalRepositoryProvider implements Factory {
    /**
     * AppDatabase needs the preferences, the ExternalStorage and the SecureStorageManager, types
     * that LocalStoreProvider2 and LocalDatabaseProvider return.
     */
    public static AppDatabase provideLocalRepository(AppModule appModule, AppPreferences inAppInfoPrefs, ExternalStorage localPrefs, SecureStorageManager secureUtils) {
        // A null database from provideDatabase becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideDatabase(inAppInfoPrefs, localPrefs, secureUtils));
    }
}

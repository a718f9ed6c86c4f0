/*
 * Builds the SecureStorageManager from the Android context and analytics via provideSecureStorage;
 * LocalRepositoryProvider and SecureStorageProvider both take this type as input. Null throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager;

public abstract class LocalDatabaseProvider implements Factory {
    public static SecureStorageManager provideLocalDatabase(AppModule appModule, Context androidContext, Analytics egReporting) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSecureStorage(androidContext, egReporting));
    }
}

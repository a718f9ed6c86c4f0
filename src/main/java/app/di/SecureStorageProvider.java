/*
 * Builds SecureUtils from the SecureStorageManager that LocalDatabaseProvider supplies, via
 * provideSecureUtils, so storage is provided first; null throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager;
import uk.co.alviro.creditcard.core.utils.SecureUtils;

public abstract class SecureStorageProvider implements Factory {
    public static SecureUtils provideSecureStorage(AppModule appModule, SecureStorageManager eventAbortStoreImpl) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSecureUtils(eventAbortStoreImpl));
    }
}

/*
 * Builds the EventLogger from SecureStorageManager and Analytics through AppModule; the repository
 * providers take this EventLogger, and a null one throws NullPointerException.
 */
package app.di;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import events.EventLogger;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager;

public abstract class LocalDataProvider implements Factory<EventLogger> {
  public static EventLogger provideLocalData(AppModule instance, SecureStorageManager storageManager,
      Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureVault(storageManager, analytics));
  }
}

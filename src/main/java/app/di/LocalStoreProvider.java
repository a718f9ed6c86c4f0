package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.LocalStore;

public abstract class LocalStoreProvider implements Factory<LocalStore> {
  /**
   * Builds LocalStore from context via provideExternalStorage; a null result throws
   * NullPointerException.
   */
  public static LocalStore provideLocalStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalStorage(context));
  }
}

package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage;

public abstract class LocalStoreProvider implements Factory<ExternalStorage> {
  /**
   * Builds ExternalStorage from context via provideExternalStorage; a null result throws
   * NullPointerException.
   */
  public static ExternalStorage provideLocalStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalStorage(context));
  }
}

/*
 * Supplies the Dispatchers instance the repository providers take; a null from provideAdProvider
 * throws.
 */
package app.di;

import helpers.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CryptoProvider implements Factory<Dispatchers> {
  public static Dispatchers provideCrypto(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdProvider());
  }
}

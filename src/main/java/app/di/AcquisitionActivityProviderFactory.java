/*
 * Each call yields a new AcquisitionActivityProviderImpl from RepositoryFactoryProvider, and the
 * null check can never fire because a constructor cannot return null.
 */
package app.di;

import acquisition.AcquisitionActivityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AcquisitionActivityProviderFactory implements Factory<AcquisitionActivityProvider> {
  public static AcquisitionActivityProvider provideAcquisitionActivityProvider(
      RepositoryFactoryProvider module) {
    return Preconditions.checkNotNullFromProvides(module.provideAcquisitionActivityProvider());
  }
}

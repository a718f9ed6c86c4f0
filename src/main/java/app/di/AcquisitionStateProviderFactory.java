/*
 * Each call returns a new AcquisitionStateProviderImpl from RepositoryFactoryProvider;
 * AppStateProvider takes this type when assembling AppState.
 */
package app.di;

import acquisitionstate.AcquisitionStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AcquisitionStateProviderFactory implements Factory<AcquisitionStateProvider> {
  public static AcquisitionStateProvider provideAcquisitionStateProvider(
      RepositoryFactoryProvider module) {
    return Preconditions.checkNotNullFromProvides(module.provideAcquisitionStateProvider());
  }
}

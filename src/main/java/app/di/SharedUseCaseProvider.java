/*
 * Builds ClearAppDataUseCase from the PreferencesStore that RepositoryDataProvider returns, via
 * UseCaseFactory; a null use case throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;

public abstract class SharedUseCaseProvider implements Factory<ClearAppDataUseCase> {
  public static ClearAppDataUseCase provideSharedUseCase(UseCaseFactory module,
      PreferencesStore repository) {
    return Preconditions.checkNotNullFromProvides(module.clearAppDataUseCase(repository));
  }
}

/*
 * Builds a FetchEngagementUseCase from a CreditLimitRepository, the type RepositoryCacheProvider
 * returns, via UseCaseFactory; the use case therefore waits on that repository, and null throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditLimitRepository;
import uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase;

public abstract class ServerTogglesUseCaseProvider implements Factory<FetchEngagementUseCase> {
  public static FetchEngagementUseCase provideServerTogglesUseCase(UseCaseFactory module,
      CreditLimitRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.fetchEngagementUseCase(repository));
  }
}

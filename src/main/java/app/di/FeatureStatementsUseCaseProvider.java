/*
 * Creates StatementDatesUseCase from a DocumentRepository via UseCaseFactory, the same input the
 * details provider takes; a null use case throws NullPointerException rather than being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.DocumentRepository;
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase;

public abstract class FeatureStatementsUseCaseProvider implements Factory<StatementDatesUseCase> {
  public static StatementDatesUseCase provideStatementsUseCase(UseCaseFactory module,
      DocumentRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.statementDatesUseCase(repository));
  }
}

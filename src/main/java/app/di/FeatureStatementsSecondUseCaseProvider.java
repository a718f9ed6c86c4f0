/*
 * Creates GetStatementDetailsUseCase around a DocumentRepository via UseCaseFactory;
 * FeatureStatementsUseCaseProvider builds its dates use case from the same repository type. Null
 * results throw.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.DocumentRepository;
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase;

public abstract class FeatureStatementsSecondUseCaseProvider implements Factory<GetStatementDetailsUseCase> {
  public static GetStatementDetailsUseCase provideStatementsSecondUseCase(UseCaseFactory module,
      DocumentRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.getStatementDetailsUseCase(repository));
  }
}

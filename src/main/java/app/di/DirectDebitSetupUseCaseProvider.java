/*
 * Supplies an IsDirectDebitSetupUseCase that depends on a GetAccountFullDetailsUseCase, the type
 * TransactionUseCaseProvider returns, so that use case must be built first; null fails with
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;

public abstract class DirectDebitSetupUseCaseProvider implements Factory {
    public static IsDirectDebitSetupUseCase provideIsDirectDebitSetupUseCase(UseCaseComponent component, GetAccountFullDetailsUseCase getAccountFullDetailsUseCase) {
        return Preconditions.checkNotNullFromProvides(component.isDirectDebitSetupUseCase(getAccountFullDetailsUseCase));
    }
}

/*
 * Returns a GetAccountFullDetailsUseCase built from the UserAccountRepository;
 * DirectDebitSetupUseCaseProvider takes this use case as its input. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;

public abstract class TransactionUseCaseProvider implements Factory {
    public static GetAccountFullDetailsUseCase provideTransactionUseCase(UseCaseComponent component, UserAccountRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(component.getAccountFullDetailsUseCase(loginRepository));
    }
}

/*
 * Builds an AccountCheckQueryUseCase by passing the UserAccountRepository to the UseCaseComponent,
 * then rejects a null result with a NullPointerException before returning it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase;

public abstract class AccountCheckQueryUseCaseProvider implements Factory {
    public static AccountCheckQueryUseCase provideAccountCheckQueryUseCase(UseCaseComponent component, UserAccountRepository customerModel) {
        return Preconditions.checkNotNullFromProvides(component.accountCheckQueryUseCase(customerModel));
    }
}

/*
 * Obtains an AccountStateQueryUseCase from the UseCaseComponent for the given
 * UserAccountRepository; the Preconditions check throws NullPointerException if the component
 * yields null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase;

public abstract class AccountStateQueryUseCaseProvider implements Factory {
    public static AccountStateQueryUseCase provideAccountStateQueryUseCase(UseCaseComponent component, UserAccountRepository customerModel) {
        return Preconditions.checkNotNullFromProvides(component.accountStateQueryUseCase(customerModel));
    }
}

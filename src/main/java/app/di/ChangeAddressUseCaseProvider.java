/*
 * Returns a RefreshAccountsUseCase built by the UseCaseComponent's refreshAccountsUseCase from the
 * UserAccountRepository; a null result throws NullPointerException rather than reaching the
 * caller.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase;

public abstract class ChangeAddressUseCaseProvider implements Factory {
    public static RefreshAccountsUseCase provideChangeAddressUseCase(UseCaseComponent component, UserAccountRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(component.refreshAccountsUseCase(loginRepository));
    }
}

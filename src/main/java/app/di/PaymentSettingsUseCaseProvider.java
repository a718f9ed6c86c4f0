/*
 * Supplies a RefreshAuthTokenUseCase that the UseCaseComponent builds over the
 * CardAccountRepository; the same repository type also feeds the two web auth header providers.
 * Null throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase;

public abstract class PaymentSettingsUseCaseProvider implements Factory {
    public static RefreshAuthTokenUseCase provideSettingsUseCase(UseCaseComponent component, CardAccountRepository cardAccountRepository) {
        return Preconditions.checkNotNullFromProvides(component.refreshAuthTokenUseCase(cardAccountRepository));
    }
}

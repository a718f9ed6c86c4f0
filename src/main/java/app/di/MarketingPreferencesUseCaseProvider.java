/*
 * Returns a GetMarketingPreferencesUseCase that the UseCaseComponent builds over the
 * UserAccountRepository; SetMarketingPreferencesUseCaseProvider builds the Set variant from the
 * same repository type. Null throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;

public abstract class MarketingPreferencesUseCaseProvider implements Factory {
    public static GetMarketingPreferencesUseCase provideGetMarketingPreferencesUseCase(UseCaseComponent component, UserAccountRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(component.getMarketingPreferencesUseCase(loginRepository));
    }
}

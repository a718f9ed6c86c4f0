/*
 * Returns a SetMarketingPreferencesUseCase that the UseCaseComponent builds from the
 * UserAccountRepository, the same input MarketingPreferencesUseCaseProvider takes; a null result
 * throws NullPointerException at provision time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;

public abstract class SetMarketingPreferencesUseCaseProvider implements Factory {
    public static SetMarketingPreferencesUseCase provideSetMarketingPreferencesUseCase(UseCaseComponent component, UserAccountRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(component.setMarketingPreferencesUseCase(loginRepository));
    }
}

/*
 * Supplies a GetWebFirstStepAuthHeadersUseCase that the UseCaseComponent builds over the
 * CardAccountRepository, alongside the WebAuthHeadersUseCaseProvider binding; a null result raises
 * NullPointerException at provision time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;

public abstract class WebFirstStepAuthUseCaseProvider implements Factory {
    public static GetWebFirstStepAuthHeadersUseCase provideGetWebFirstStepAuthHeadersUseCase(UseCaseComponent component, CardAccountRepository cardAccountRepository) {
        return Preconditions.checkNotNullFromProvides(component.getWebFirstStepAuthHeadersUseCase(cardAccountRepository));
    }
}

/*
 * Returns a GetWebAuthHeadersUseCase built from the CardAccountRepository;
 * WebFirstStepAuthUseCaseProvider builds the first-step header use case from the same type. Null
 * throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;

public abstract class WebAuthHeadersUseCaseProvider implements Factory {
    public static GetWebAuthHeadersUseCase provideGetWebAuthHeadersUseCase(UseCaseComponent component, CardAccountRepository cardAccountRepository) {
        return Preconditions.checkNotNullFromProvides(component.getWebAuthHeadersUseCase(cardAccountRepository));
    }
}

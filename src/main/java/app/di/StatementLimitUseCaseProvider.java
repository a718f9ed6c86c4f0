/*
 * Returns a FetchWelcomeUseCase that the UseCaseComponent builds over the WidgetRepository; trace
 * it by the component's fetchWelcomeUseCase method. Null throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase;

public abstract class StatementLimitUseCaseProvider implements Factory {
    public static FetchWelcomeUseCase provideStatementLimitUseCase(UseCaseComponent component, WidgetRepository cardAccountModel) {
        return Preconditions.checkNotNullFromProvides(component.fetchWelcomeUseCase(cardAccountModel));
    }
}

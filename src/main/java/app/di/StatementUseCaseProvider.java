/*
 * Returns a FetchSummaryUseCase that the UseCaseComponent builds from the SettingsRepository; the
 * Preconditions check throws NullPointerException if that call yields null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase;

public abstract class StatementUseCaseProvider implements Factory {
    public static FetchSummaryUseCase provideStatementUseCase(UseCaseComponent component, SettingsRepository settingsRepository) {
        return Preconditions.checkNotNullFromProvides(component.fetchSummaryUseCase(settingsRepository));
    }
}

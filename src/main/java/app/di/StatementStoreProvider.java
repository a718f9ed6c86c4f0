/*
 * Supplies a GetInterstitialNotificationUseCase from the SettingsRepository, the same input
 * StatementUseCaseProvider passes for FetchSummaryUseCase; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notification.GetInterstitialNotificationUseCase;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;

public abstract class StatementStoreProvider implements Factory {
    public static GetInterstitialNotificationUseCase provideStatementStore(UseCaseComponent component, SettingsRepository settingsRepository) {
        return Preconditions.checkNotNullFromProvides(component.getInterstitialNotificationUseCase(settingsRepository));
    }
}

/*
 * Supplies an AppFlagUseCase that the UseCaseComponent builds from the PreferencesStore; the
 * Preconditions check rejects a null result with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase;

public abstract class UnlockCardUseCaseProvider implements Factory {
    public static AppFlagUseCase provideUnlockCardUseCase(UseCaseComponent component, PreferencesStore specialPrefs) {
        return Preconditions.checkNotNullFromProvides(component.appFlagUseCase(specialPrefs));
    }
}

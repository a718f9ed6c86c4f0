/*
 * Returns a GetAccountCardTypeUseCase that the UseCaseComponent builds from the PreferencesStore
 * alone; the Preconditions check throws if the component returns null.
 */
package app.di;

import cardtype.GetAccountCardTypeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;

public abstract class RatesProvider implements Factory {
    public static GetAccountCardTypeUseCase provideRates(UseCaseComponent component, PreferencesStore specialPrefs) {
        return Preconditions.checkNotNullFromProvides(component.getAccountCardTypeUseCase(specialPrefs));
    }
}

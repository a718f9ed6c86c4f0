/*
 * Supplies a ResetAppAndEnableTogglesUseCase that the UseCaseComponent builds from the preferences
 * store and the app.config2 FeatureToggles; the Preconditions check turns a null result into a
 * NullPointerException at provision time.
 */
package app.di;

import app.config2.FeatureToggles;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase;

public abstract class CreditLimitUseCaseProvider implements Factory {
    public static ResetAppAndEnableTogglesUseCase provideCreditLimitUseCase(UseCaseComponent component, PreferencesStore specialPrefs, FeatureToggles uciForceUpdateFeatureToggleUpdate) {
        return Preconditions.checkNotNullFromProvides(component.resetAppAndEnableTogglesUseCase(specialPrefs, uciForceUpdateFeatureToggleUpdate));
    }
}

/*
 * Builds ResetAppAndDisableTogglesUseCase from the PreferencesStore and the app.config2
 * FeatureToggles, the type ContextDependencyProvider yields rather than permission.FeatureToggles.
 * Both are forwarded in order to UseCaseFactory, and a null result throws.
 */
package app.di;

import app.config2.FeatureToggles;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase;

public abstract class SharedUseCaseSecondProvider implements Factory<ResetAppAndDisableTogglesUseCase> {
  public static ResetAppAndDisableTogglesUseCase provideSharedUseCaseSecond(UseCaseFactory module,
      PreferencesStore preferencesStore, FeatureToggles featureToggles) {
    return Preconditions.checkNotNullFromProvides(module.resetAppAndDisableTogglesUseCase(preferencesStore, featureToggles));
  }
}

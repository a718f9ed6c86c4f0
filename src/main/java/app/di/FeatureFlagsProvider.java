package app.di;

import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;

public abstract class FeatureFlagsProvider implements Factory<MoreFragmentFactory> {
  /**
   * Derives MoreFragmentFactory from AppConfig via provideEnvironmentConfiguration; null results
   * throw.
   */
  public static MoreFragmentFactory provideFeatureFlags(AppModule instance, AppConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentConfiguration(config));
  }
}

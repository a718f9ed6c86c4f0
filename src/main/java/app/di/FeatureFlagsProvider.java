/*
 * Provides MoreFragmentFactory, one of the two factories MoreViewModelProvider passes into
 * MoreMenuBuilder; its only input besides the module is the app.config2 BrandConfig.
 */
package app.di;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;

public abstract class FeatureFlagsProvider implements Factory<MoreFragmentFactory> {
  /**
   * Derives MoreFragmentFactory from BrandConfig via provideEnvironmentConfiguration; null results
   * throw.
   */
  public static MoreFragmentFactory provideFeatureFlags(AppModule instance, BrandConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentConfiguration(config));
  }
}

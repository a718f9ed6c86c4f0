/*
 * Yields app.config.EnvironmentConfiguration computed only from the app.config2 BrandConfig, with
 * no context involved; the static method does nothing beyond the module call and the null check.
 */
package app.di;

import app.config.EnvironmentConfiguration;
import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageLoaderProvider implements Factory<EnvironmentConfiguration> {
  /**
   * Derives EnvironmentConfiguration from BrandConfig via provideEnvironmentSettings; null results
   * throw.
   */
  public static EnvironmentConfiguration provideImageLoader(AppModule instance, BrandConfig brandConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentSettings(brandConfig));
  }
}

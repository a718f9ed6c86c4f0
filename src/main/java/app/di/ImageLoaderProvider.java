package app.di;

import app.config.EnvironmentConfiguration;
import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageLoaderProvider implements Factory<EnvironmentConfiguration> {
  /**
   * Derives EnvironmentConfiguration from AppConfig via provideEnvironmentSettings; null results
   * throw.
   */
  public static EnvironmentConfiguration provideImageLoader(AppModule instance, AppConfig brandConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentSettings(brandConfig));
  }
}

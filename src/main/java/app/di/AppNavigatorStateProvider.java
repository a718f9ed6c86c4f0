/*
 * Derives a MoreSectionsFactory from the FeatureFlagRepository through AppModule;
 * MoreViewModelProvider needs this factory to build MoreMenuBuilder, and null throws.
 */
package app.di;

import app.config2.FeatureFlagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreSectionsFactory;

public abstract class AppNavigatorStateProvider implements Factory<MoreSectionsFactory> {
  public static MoreSectionsFactory provideNavigatorState(AppModule instance,
      FeatureFlagRepository flagsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfiguration(flagsManager));
  }
}

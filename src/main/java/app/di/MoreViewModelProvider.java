package app.di;

import app.config2.BrandConfig;
import app.config2.FeatureFlagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.app.MoreSectionsFactory;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;

public abstract class MoreViewModelProvider implements Factory<MoreMenuBuilder> {
  /**
   * Builds MoreMenuBuilder from feature flags, BrandConfig and both More factories,
   * MoreFragmentFactory and MoreSectionsFactory, which must resolve first. Null results throw.
   */
  public static MoreMenuBuilder provideMoreViewModel(AppModule instance, FeatureFlagRepository featureFlags,
      BrandConfig brandConfig, MoreFragmentFactory fragmentFactory,
      MoreSectionsFactory sectionsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreViewModel(featureFlags, brandConfig, fragmentFactory, sectionsFactory));
  }
}

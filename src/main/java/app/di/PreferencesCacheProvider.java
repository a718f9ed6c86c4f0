package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.FeatureToggles;

public abstract class PreferencesCacheProvider implements Factory<FeatureToggles> {
  /**
   * Builds FeatureToggles from context via provideFeatureTogglesInterface; a null result throws.
   */
  public static FeatureToggles providePreferencesCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesInterface(context));
  }
}

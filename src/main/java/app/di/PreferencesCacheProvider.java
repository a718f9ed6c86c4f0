package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permissions.PreferencesCache;

public abstract class PreferencesCacheProvider implements Factory<PreferencesCache> {
  /**
   * Builds PreferencesCache from context via provideFeatureTogglesInterface; a null result throws.
   */
  public static PreferencesCache providePreferencesCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesInterface(context));
  }
}

package app.di;

import android.content.Context;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory<BrandConfig> {
  /**
   * Returns the module's provideRemoteConfig result; a null BrandConfig throws NullPointerException
   * instead of being injected.
   */
  public static BrandConfig provideApiClient(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context));
  }
}

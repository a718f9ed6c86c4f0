package app.di;

import android.content.Context;

import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory<AppConfig> {
  /**
   * Returns the module's provideRemoteConfig result; a null AppConfig throws NullPointerException
   * instead of being injected.
   */
  public static AppConfig provideApiClient(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context));
  }
}

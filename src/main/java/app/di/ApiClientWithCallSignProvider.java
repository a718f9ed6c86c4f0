package app.di;

import android.content.Context;

import analytics.Analytics;
import helpers.ResourcesHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiClientWithCallSignProvider implements Factory<ResourcesHelper> {
  /**
   * Forwards context and analyticsHelper to provideResourcesHelper; a null ResourcesHelper fails here
   * with NullPointerException.
   */
  public static ResourcesHelper provideApiClientWithCallSign(
      AppModule instance,
      Context context,
      Analytics analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesHelper(context, analyticsHelper));
  }
}

/*
 * Creates the CallSignManager from permissions, build-config information and analytics through
 * AppModule, passed in declared order. AppStateProvider takes a CallSignManager, so this resolves
 * before AppState can; null throws NullPointerException.
 */
package app.di;

import analytics.Analytics;
import app.config.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.PermissionsProvider;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;

public abstract class CallSignProvider implements Factory<CallSignManager> {
  public static CallSignManager provideCallSignManager(AppModule instance,
      PermissionsProvider permissionRepository, BuildConfigInfoProvider buildConfigInfoRepository,
      Analytics analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallSignManager(permissionRepository, buildConfigInfoRepository, analyticsTracker));
  }
}

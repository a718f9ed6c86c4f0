/*
 * Assembles the AppNavigator from the context, AppState, acquisition activity provider, analytics,
 * BrandNavigator, both post-login managers and permissions, all forwarded to AppModule in declared
 * order. It therefore sits above AppState and AcquisitionActivityProvider in the graph, and a null
 * navigator throws NullPointerException.
 */
package app.di;

import android.content.Context;

import acquisition.AcquisitionActivityProvider;
import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.PermissionsProvider;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;

public abstract class NavigatorProvider implements Factory<AppNavigator> {
  /**
   * PostLoginManager and BipPostLoginManager are separate types, each going to its own position in
   * the module call.
   */
  public static AppNavigator provideAppNavigator(AppModule instance, Context context,
      AppState appState, AcquisitionActivityProvider authenticationActivityProvider,
      Analytics analyticsHelper, BrandNavigator brandNavigator, PostLoginManager postLoginManager,
      BipPostLoginManager bipPostLoginManager, PermissionsProvider permissionsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppNavigator(context, appState, authenticationActivityProvider, analyticsHelper, brandNavigator, postLoginManager, bipPostLoginManager, permissionsRepository));
  }
}

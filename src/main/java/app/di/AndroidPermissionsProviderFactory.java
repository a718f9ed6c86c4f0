/*
 * Supplies the AndroidPermissionsProvider returned by AppModule's provideFeatureAccess, with no
 * inputs; a null return throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.AndroidPermissionsProvider;

public abstract class AndroidPermissionsProviderFactory implements Factory<AndroidPermissionsProvider> {
  public static AndroidPermissionsProvider provideAndroidPermissionsProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureAccess());
  }
}

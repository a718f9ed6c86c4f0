/*
 * Supplies the Bundler returned by AppModule.provideAdTracker, with no inputs; a null result
 * throws NullPointerException.
 */
package app.di;

import helpers.Bundler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TimeProvider implements Factory<Bundler> {
  public static Bundler provideTime(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdTracker());
  }
}

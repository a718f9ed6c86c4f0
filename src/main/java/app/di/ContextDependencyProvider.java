/*
 * Returns app.config2.FeatureToggles built from context, not permission.FeatureToggles;
 * SharedUseCaseSecondProvider takes this type, and null throws.
 */
package app.di;

import android.content.Context;

import app.config2.FeatureToggles;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextDependencyProvider implements Factory<FeatureToggles> {
  public static FeatureToggles provideContextDependency(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggles(context));
  }
}

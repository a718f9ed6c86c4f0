/*
 * Produces a BuildConfigInfoProvider from the context through AppModule; CallSignProvider takes
 * this type as input, and a null result throws.
 */
package app.di;

import android.content.Context;

import app.config.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CardImageProvider implements Factory<BuildConfigInfoProvider> {
  public static BuildConfigInfoProvider provideCardImages(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigInfo(context));
  }
}

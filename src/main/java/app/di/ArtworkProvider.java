/*
 * Returns AppModule's brand.BrandConfig, a type distinct from app.config2.BrandConfig; null
 * throws.
 */
package app.di;

import brand.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ArtworkProvider implements Factory<BrandConfig> {
  public static BrandConfig provideArtwork(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfig());
  }
}

/*
 * Builds a BrandLogoMapper from a brand.BrandConfig, the type ArtworkProvider returns, through
 * AppModule; a null mapper throws NullPointerException.
 */
package app.di;

import brand.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;

public abstract class BrandLogoMapperProvider implements Factory<BrandLogoMapper> {
  public static BrandLogoMapper provideBrandLogoMapper(AppModule instance, BrandConfig brandConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandLogoMapper(brandConfig));
  }
}

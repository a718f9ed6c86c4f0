package app.di;

import android.content.Context;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient2;
import uk.co.alviro.bff_rest.BffRestApi;

public abstract class BffRestProvider implements Factory<BffRestApi> {
  /**
   * Builds the BffRestApi from context, BrandConfig and a ConnectionClient2, in that order; a null
   * result throws.
   */
  public static BffRestApi provideBffRest(AppModule instance,
      Context context,
      BrandConfig brandConfig,
      ConnectionClient2 tokenHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideBffRestClient(context, brandConfig, tokenHandler));
  }
}

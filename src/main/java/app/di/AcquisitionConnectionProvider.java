/*
 * Builds the AcquisitionConnectionClient from the Android context, the app.config2 BrandConfig,
 * the token container and the token store by delegating to AppModule. RepositoryDataProvider and
 * RepositoryLocalProvider take this client type, and AcquisitionApiProvider derives its second
 * client from it.
 */
package app.di;

import android.content.Context;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.auth.TokenStore;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

public abstract class AcquisitionConnectionProvider implements Factory<AcquisitionConnectionClient> {
  public static AcquisitionConnectionClient provideAcquisitionConnectionClient(
      AppModule instance,
      Context context,
      BrandConfig appConfig,
      TokenContainer tokenContainer,
      TokenStore userCredentials) {
    // Arguments are passed positionally, so the module method must take them in this order; null
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAcquisitionConnectionClient(context, appConfig, tokenContainer, userCredentials));
  }
}

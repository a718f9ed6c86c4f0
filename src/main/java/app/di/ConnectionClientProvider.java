/*
 * Builds the base ConnectionClient from the context, token container, app.config2 BrandConfig and
 * token store through AppModule. Unlike the acquisition client, the token container comes before
 * BrandConfig. ClientProvider and most repository providers take this client.
 */
package app.di;

import android.content.Context;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.auth.TokenStore;
import uk.co.alviro.auth.TokenContainer;

public abstract class ConnectionClientProvider implements Factory<ConnectionClient> {
  public static ConnectionClient provideConnectionClient(AppModule instance,
      Context context,
      TokenContainer tokenHandler,
      BrandConfig brandConfig,
      TokenStore credentials) {
    // Arguments are forwarded positionally, and a null client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionClient(context, tokenHandler, brandConfig, credentials));
  }
}

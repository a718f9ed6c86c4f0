/*
 * Derives a ConnectionClient2 from the base ConnectionClient through AppModule, so
 * ConnectionClientProvider's type must exist first; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.android.ConnectionClient2;

public abstract class ClientProvider implements Factory<ConnectionClient2> {
  public static ConnectionClient2 provideClient(AppModule instance,
      ConnectionClient baseOkHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionClientInterface(baseOkHttpClient));
  }
}

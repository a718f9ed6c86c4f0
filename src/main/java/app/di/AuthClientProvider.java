/*
 * Turns the ConnectionClient into a TokenRefreshHandler through the module's provideTokenProvider,
 * throwing NullPointerException rather than returning null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.auth.TokenRefreshHandler;

public abstract class AuthClientProvider implements Factory {
    public static TokenRefreshHandler provideAuthClient(AppModule appModule, ConnectionClient httpClient) {
        return Preconditions.checkNotNullFromProvides(appModule.provideTokenProvider(httpClient));
    }
}

/*
 * Returns the ApiResponseMapper produced by the module's provideDeepLinkHandler; look for that
 * method when tracing the binding. A null result throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.ApiResponseMapper;

public abstract class SessionProvider implements Factory {
    public static ApiResponseMapper provideSession(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeepLinkHandler());
    }
}

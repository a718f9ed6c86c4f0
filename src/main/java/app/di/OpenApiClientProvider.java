/*
 * Builds the OpenApiRestClientInterface from the Android context, the BrandConfig and a
 * ConnectionClient2, a type distinct from the ConnectionClient that AuthClientProvider uses.
 * Arguments pass straight to the module; a null result throws.
 */
package app.di;

import android.content.Context;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient2;
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface;

public abstract class OpenApiClientProvider implements Factory {
    public static OpenApiRestClientInterface provideOpenApiRestClient(AppModule appModule, Context androidContext, BrandConfig sdkConfig, ConnectionClient2 connectionClient2) {
        return Preconditions.checkNotNullFromProvides(appModule.provideOpenApiRestClient(androidContext, sdkConfig, connectionClient2));
    }
}

/*
 * Builds the RemoteConfig binding from the BrandConfig through provideRemoteConfigInterface,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.RemoteConfig;

public abstract class DirectDebitProvider implements Factory {
    public static RemoteConfig provideDirectDebit(AppModule appModule, BrandConfig sdkConfig) {
        return Preconditions.checkNotNullFromProvides(appModule.provideRemoteConfigInterface(sdkConfig));
    }
}

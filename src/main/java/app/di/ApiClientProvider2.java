/*
 * Returns a FingerprintCipherManager, built by the module's provideLoggingService from a Logger2,
 * analytics and the Android context; AccountUseCaseProvider consumes this type. Null results throw
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logging.Logger2;
import support.FingerprintCipherManager;

public abstract class ApiClientProvider2 implements Factory {
    public static FingerprintCipherManager provideApiClient(AppModule appModule, Logger2 biometricCoreImpl, Analytics specialPrefs, Context androidContext) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLoggingService(biometricCoreImpl, specialPrefs, androidContext));
    }
}

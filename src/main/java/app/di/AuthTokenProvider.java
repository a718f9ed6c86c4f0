/*
 * Builds a TokenStore from the Android context and the permission-package FeatureToggles, not the
 * app.config2 one, via provideTokenRepository; a null value raises NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.FeatureToggles;
import uk.co.alviro.auth.TokenStore;

public abstract class AuthTokenProvider implements Factory {
    public static TokenStore provideAuthToken(AppModule appModule, Context androidContext, FeatureToggles firebaseFeatureToggleUpdate) {
        return Preconditions.checkNotNullFromProvides(appModule.provideTokenRepository(androidContext, firebaseFeatureToggleUpdate));
    }
}

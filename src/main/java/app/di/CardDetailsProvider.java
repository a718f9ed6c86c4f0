/*
 * Supplies a DeviceBindable built by provideDeviceBinder from five inputs: the card account
 * repository, the preferences store, the viewmodel-package AppState2, the Android context and a
 * Logger2. They are passed through in the order received; a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.DeviceBindable;
import app.viewmodel.AppState2;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import logging.Logger2;

public abstract class CardDetailsProvider implements Factory {
    public static DeviceBindable provideCardDetails(AppModule appModule, CardAccountRepository loginRepository, PreferencesStore deviceBindingRepository, AppState2 appStateService, Context androidContext, Logger2 biometricCoreImpl) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceBinder(loginRepository, deviceBindingRepository, appStateService, androidContext, biometricCoreImpl));
    }
}

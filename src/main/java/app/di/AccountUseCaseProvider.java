/*
 * Supplies a BiometricPromptAvailabilityUseCase, which the UseCaseComponent builds from the
 * preferences store, the Android context and the FingerprintCipherManager. That manager is the
 * type ApiClientProvider2 returns; a null result fails with NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.FingerprintCipherManager;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase;

public abstract class AccountUseCaseProvider implements Factory {
    public static BiometricPromptAvailabilityUseCase provideAccountUseCase(UseCaseComponent component, PreferencesStore specialPrefs, Context androidContext, FingerprintCipherManager fingerprintCipherManager) {
        return Preconditions.checkNotNullFromProvides(component.biometricPromptAvailabilityUseCase(specialPrefs, androidContext, fingerprintCipherManager));
    }
}

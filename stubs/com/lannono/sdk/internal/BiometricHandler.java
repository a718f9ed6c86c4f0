package com.lannono.sdk.internal;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the Callsign SDK's biometric controller (vendor code that can't be had): what
 * BiometricKeyManager implements (the key's crypto object, the prompt's outcome) and the listener it
 * reports to.
 */
public interface BiometricHandler {
    /** Set once the biometric prompt reports a lockout. */
    MutableLiveData<Boolean> LOCKED_OUT = new MutableLiveData<>(Boolean.FALSE);

    @Nullable
    BiometricPrompt.CryptoObject getCryptoObject();

    void setListener(@Nullable Listener listener);

    void onAuthenticationSucceeded();

    void onAuthenticationError(Integer errorCode, String errorMessage);

    /** What the controller reports. */
    interface Listener {
        void onBiometricError();

        void onKeyInvalidated();

        void onSuccess();

        void onCancelled();
    }

    /** The prompt's callback (a type named only). */
    interface AuthenticationCallback {
    }
}

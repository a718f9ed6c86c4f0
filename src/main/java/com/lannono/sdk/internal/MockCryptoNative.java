/*
 * Receives biometric prompt outcomes: an error code with a session id, or a success result.
 */
package com.lannono.sdk.internal;

import androidx.biometric.BiometricPrompt;

public interface MockCryptoNative {
    void onBiometricError(Integer code, String idvSessionId);

    void onBiometricSuccess(BiometricPrompt.AuthenticationResult result);
}

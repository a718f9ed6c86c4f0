package com.lannono.sdk.internal;

import androidx.biometric.BiometricPrompt;

public interface MockCryptoNative {
    void getDisplayValue(Integer code, String idvSessionId);

    void getDisplayName(BiometricPrompt.AuthenticationResult result);
}

package com.lannono.sdk.internal;

import crypto.CipherCompat;

public interface MockCryptoNative {
    void getDisplayValue(Integer code, String idvSessionId);

    void getDisplayName(CipherCompat.Result result);
}

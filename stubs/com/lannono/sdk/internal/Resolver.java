package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.cryptolib.MockCryptoNative;

/**
 * Stand-in for the Callsign SDK's crypto module resolver (vendor code that can't be had): the module
 * used in place of the native one when CryptoOverride is on, the bundled MockCryptoNative.
 */
public final class Resolver {
    private static final Resolver INSTANCE = new Resolver();
    private Mechanism cryptoModule;

    private Resolver() {
    }

    public static Resolver getInstance() {
        return INSTANCE;
    }

    /** The SDK's shared Gson, which SdkComponent hands out. */
    @NonNull
    public com.google.gson.Gson getGson() {
        return SdkComponent.getGson();
    }

    public synchronized void prepare() {
        if (cryptoModule == null) {
            cryptoModule = new MockCryptoNative();
        }
    }

    @NonNull
    public synchronized Mechanism getCryptoModule() {
        prepare();
        return cryptoModule;
    }
}

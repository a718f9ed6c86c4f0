package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Callsign SDK's debug-build instance (vendor code that can't be had): an SdkBase.
 */
public final class CallsignSdk extends SdkBase {
    public CallsignSdk(@NonNull OkHttpClient.Builder builder) {
        super(builder);
    }
}

package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Callsign SDK's instance (vendor code that can't be had), as SdkFactory makes it:
 * the HTTP client built from the builder it is given.
 */
public class SdkBase {
    @NonNull
    public final OkHttpClient client;

    public SdkBase(@NonNull OkHttpClient.Builder builder) {
        this.client = builder.build();
    }
}

package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Chooses which SDK implementation to create for the given HTTP client builder.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
final class SdkFactory {

    static {
        // Runs once, when the class is first initialized, before any create call.
        InternalLogger.getInstance().initMetadata();
    }

    static SdkBase create(@NonNull OkHttpClient.Builder builder) {
        // Debug builds get CallsignSdk; all others get a plain SdkBase.
        return BuildFlags.isDebug()
                ? new CallsignSdk(builder)
                : new SdkBase(builder);
    }
}

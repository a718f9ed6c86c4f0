package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the SDK's initialisation request that processKex2Response holds, made over the app's context (the policy flow, AuthFlow, names it LOCALE_TTML_SHORT).
 */
public class sdkInitRequest {
    @NonNull
    public final Context context;

    public sdkInitRequest(@NonNull Context context) {
        this.context = context;
    }
}

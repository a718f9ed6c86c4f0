package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in (Callsign SDK, vendor code that can't be had): the context holder as the hub (buttonsToHide) and ApiClient
 * name it, the built ContextHolder (it was a Kotlin typealias, which Java can't see).
 */
public class performDataCollection extends ContextHolder {
    public performDataCollection(@NonNull Context context) {
        super(context);
    }
}

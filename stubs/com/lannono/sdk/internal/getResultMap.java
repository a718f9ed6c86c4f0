package com.lannono.sdk.internal;

import android.content.Context;

import kotlinx.coroutines.H_2;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the class whose name the requirements-combination builder holds.
 * The hub (buttonsToHide) makes it over the app's context, a coroutine scope and its options; it holds them (types named only).
 */
public final class getResultMap {
    final Context context;
    final H_2 scope;
    final getDisplayValue options;

    getResultMap(Context context, H_2 scope, getDisplayValue options) {
        this.context = context;
        this.scope = scope;
        this.options = options;
    }

    /** Its options (types named only). */
    public static final class getDisplayValue {
    }
}

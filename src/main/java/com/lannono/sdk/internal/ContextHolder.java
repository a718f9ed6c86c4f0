/*
 * Holds a non-null Context in a public final field set at construction.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public class ContextHolder {
    @NonNull
    public final Context context;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }
}

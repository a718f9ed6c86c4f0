/*
 * Holds shared mutable state with no logic of its own: an atomic counter, the getCallsignBundle
 * given at construction, and a ReplaySubject that starts null and may be assigned later.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.atomic.AtomicInteger;

public final class withIsSuitableForDynamicLinking
{
    @NonNull
    public final AtomicInteger counter = new AtomicInteger();
    @NonNull
    public final getCallsignBundle bundle;
    @Nullable
    public ReplaySubject subject;

    public withIsSuitableForDynamicLinking(
            @NonNull getCallsignBundle bundle)
    {
        this.bundle = bundle;
    }
}

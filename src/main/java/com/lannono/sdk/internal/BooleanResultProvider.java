/*
 * Supplies a boolean outcome as a single-value RxJava stream.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface BooleanResultProvider {

    @NonNull
    Single<Boolean> getResult();
}

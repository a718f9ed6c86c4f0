/*
 * Supplies an enabled flag as one asynchronous Boolean emission.
 */
package com.lannono.sdk.internal;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface EnabledStateProvider {
    @NotNull
    Single<Boolean> observeEnabled();
}

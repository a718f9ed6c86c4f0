/*
 * Exposes an enabled flag as a Single that emits one Boolean value.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface EnabledStateSource
{
    @NonNull Single<Boolean> getEnabledState();
}

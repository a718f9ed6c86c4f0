/*
 * Defines a one-method contract that asynchronously supplies a set of string keys, with optional
 * query options that may be null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import java.util.Set;

public interface KeySetProvider {

    @NonNull
    Single<Set<String>> observeKeys(@Nullable KeyQuery.Options seconds);
}

/*
 * Declares two non-null accessors, and each of them returns an RxJava Scheduler rather than a data
 * value.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public interface AuthMetadataProvider {

    @NonNull
    Scheduler getMetadataIds();

    @NonNull
    Scheduler getAuthMetadata();

}

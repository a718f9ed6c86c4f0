package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.s_2;

/**
 * Both methods must return non-null values.
 */
public interface AuthMetadataProvider {

    @NonNull
    s_2 getMetadataIds();

    @NonNull
    s_2 getAuthMetadata();

}

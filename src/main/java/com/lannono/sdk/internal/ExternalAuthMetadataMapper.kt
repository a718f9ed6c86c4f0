package com.lannono.sdk.internal

import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata

/**
 * Key and value are copied across one-to-one, with no checks or transformation.
 */
internal fun toExternalAuthMetadata(metadata: Metadata): ExternalAuthMetadata {
    return ExternalAuthMetadata(
        metadata.key,
        metadata.value
    )
}

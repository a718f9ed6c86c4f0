package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata

internal class ExternalAuthMetadataMapper {
    /**
     * The transaction and external session ids are copied across one-to-one, with no checks or
     * transformation.
     */
    fun toExternalAuthMetadata(metadata: Metadata): ExternalAuthMetadata {
        return ExternalAuthMetadata(
            metadata.transactionId,
            metadata.externalSessionId
        )
    }
}

/*
 * Writes the external auth metadata into a Bundle as a parcelable under one key. Because it is a
 * (Bundle) -> Unit, calling it on a bundle does the same as putArguments.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata

internal class AuthenticatorMetadataArgs(private val metadata: ExternalAuthMetadata) :
    (Bundle) -> Unit {
    fun putArguments(bundle: Bundle) = bundle.run {
        putParcelable("AUTHENTICATOR_METADATA", metadata)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}

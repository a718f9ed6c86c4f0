/*
 * Body of verifyIntegrity's call: the token, the nonce and the package name.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrityRequestData(
    val token: String,
    val nonce: String,
    val packageName: String
)

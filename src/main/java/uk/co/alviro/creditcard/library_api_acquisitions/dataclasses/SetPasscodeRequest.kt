/*
 * Holds a required passcode and a nullable userId for Moshi's generated adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasscodeRequest(
        val userId: String?,
        val passCode: String
)

/*
 * Carries a signing outcome: a required state and three nullable values that JSON may omit.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationSignResponse(
        val state: ApplicationSignState,
        val customerRef: String?,
        val apr: Double?,
        val creditLimit: Double?
)

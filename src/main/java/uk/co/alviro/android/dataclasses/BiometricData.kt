/*
 * Holds a single required Boolean, isSuccessful, mapped to JSON by Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricData(
        val isSuccessful: Boolean
)

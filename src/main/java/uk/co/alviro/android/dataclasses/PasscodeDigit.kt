/*
 * A JSON-mapped pair of integers, key and value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigit(val key: Int, val value: Int)

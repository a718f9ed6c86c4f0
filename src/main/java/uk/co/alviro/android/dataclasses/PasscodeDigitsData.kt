/*
 * A JSON-mapped holder. Because it is a plain class rather than a data class, equals compares
 * identity, not field values or IntArray contents.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PasscodeDigitsData(
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
    val requiredPasscodeIndexes: IntArray,
    val customerNumber: String
)

/*
 * Carries two ints and a string. capAmount and typeOfCap are mutable.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetSpendCapRequest(
    var capAmount: Int,
    var typeOfCap: String,
    val typeofAlert: Int
) {
}

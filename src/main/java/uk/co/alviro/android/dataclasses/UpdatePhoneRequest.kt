/*
 * Holds one mobile phone string, serialised under the key mobilePhone.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneRequest(
    val mobilePhone: String
)

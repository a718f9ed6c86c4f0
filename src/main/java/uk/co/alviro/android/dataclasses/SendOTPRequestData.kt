/*
 * Wraps a single PhoneType, which is serialised under the key phoneNumberType.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPRequestData(
        val phoneNumberType: PhoneType
) {
}

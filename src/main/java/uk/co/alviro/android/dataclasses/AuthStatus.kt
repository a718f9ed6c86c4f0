/*
 * Gives three JSON names explicitly; 3DSAuthentication cannot be a Kotlin identifier because it
 * starts with a digit.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class AuthStatus {
	@Json(name = "3DSAuthentication") ThreeDSAuthentication,
	@Json(name = "PaymentAuthorized") PaymentAuthorized,
	@Json(name = "DeviceDataCollection") DeviceDataCollection
}

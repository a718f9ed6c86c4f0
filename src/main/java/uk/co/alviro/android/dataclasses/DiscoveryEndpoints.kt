/*
 * Holds the service URLs that a discovery answer lists, one for each sign-in, device, account and
 * registration route.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryEndpoints(
    @Json(name = "GetAccountUrl") val getAccountUrl: String,
    @Json(name = "ValidateCardAccountForRegistrationUrl") val validateCardAccountForRegistrationUrl: String,
    @Json(name = "ValidateCardAccountUrl") val validateCardAccountUrl: String,
    @Json(name = "SignInByUsernamePasswordUrl") val signInByUsernamePasswordUrl: String,
    @Json(name = "SignInByTokenPasscodeUrl") val signInByTokenPasscodeUrl: String,
    @Json(name = "GetPasscodeDigitsUrl") val getPasscodeDigitsUrl: String,
    @Json(name = "RefreshTokenUrl") val refreshTokenUrl: String,
    @Json(name = "SignInBiometric") val signInBiometric: String,
    @Json(name = "AuthorizationCode") val authorizationCode: String,
    @Json(name = "IdTokenByAuthorizationCode") val idTokenByAuthorizationCode: String,
    @Json(name = "CreateDeviceUrl") val createDeviceUrl: String,
    @Json(name = "UserStatusUrl") val userStatusUrl: String,
    @Json(name = "CheckUsernameUrl") val checkUsernameUrl: String,
    @Json(name = "RegisterAccountUrl") val registerAccountUrl: String
)

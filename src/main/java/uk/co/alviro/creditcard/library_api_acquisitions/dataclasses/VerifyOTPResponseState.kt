/*
 * Top-level outcome of a verification; the @Json names give the exact strings matched and written
 * in JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

internal enum class VerifyOTPResponseState {
    @Json(name = "preSignScaAuthenticateSuccess")
    PRE_SIGN_SCA_AUTHENTICATE_SUCCESS,

    @Json(name = "preSignScaAuthenticateFailure")
    PRE_SIGN_SCA_AUTHENTICATE_FAILURE
}

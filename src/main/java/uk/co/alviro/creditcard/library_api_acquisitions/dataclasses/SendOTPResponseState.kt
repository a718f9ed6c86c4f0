/*
 * Outcome values Moshi maps to and from the @Json names; any other string fails parsing.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

public enum class SendOTPResponseState {
    @Json(name = "preSignScaInitiateSuccess")
    PRE_SIGN_SCA_INITIATE_SUCCESS,
    @Json(name = "preSignScaInitiateFailure")
    PRE_SIGN_SCA_INITIATE_FAILURE
}

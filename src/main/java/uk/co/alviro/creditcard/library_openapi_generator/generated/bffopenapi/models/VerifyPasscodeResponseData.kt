package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Passcode details in response.
 * @param clientId The client ID of the application.
 * @param clientSecret The client secret of the application.
 * @param passcodeDetails Key-value pair for passcode details.
 */
data class VerifyPasscodeResponseData (
    @Json(name = "clientId")
    val clientId: String? = null,
    @Json(name = "clientSecret")
    val clientSecret: String? = null,
    @Json(name = "passcodeDetails")
    val passcodeDetails: PairStringString? = null
)

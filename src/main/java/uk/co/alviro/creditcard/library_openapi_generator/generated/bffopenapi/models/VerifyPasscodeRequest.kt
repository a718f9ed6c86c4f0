package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Request to verify the user's passcode.
 * @param clientId The client ID of the application.
 * @param clientSecret The client secret of the application.
 * @param passcodeDetails Key-value pair for passcode details.
 */
data class VerifyPasscodeRequest (
    @Json(name = "clientId")
    val clientId: String,
    @Json(name = "clientSecret")
    val clientSecret: String,
    @Json(name = "passcodeDetails")
    val passcodeDetails: PairStringString
)

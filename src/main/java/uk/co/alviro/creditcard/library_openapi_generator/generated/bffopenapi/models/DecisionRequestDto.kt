/*
 * Carries a required verification id and a required ucli flag; neither has a default value.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class DecisionRequestDto(
    @Json(name = "verificationId")
    public val verificationId: kotlin.String,
    @Json(name = "ucli")
    public val ucli: kotlin.Boolean
)

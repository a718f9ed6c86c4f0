package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 *
 * @param email Email marketing consent
 * @param post Post marketing consent
 * @param sms SMS marketing consent
 * @param phone Phone marketing consent
 * @param online Online marketing consent
 */

data class MarketingConsentDto (

    /* Email marketing consent */
    @Json(name = "email")
    val email: kotlin.Boolean? = null,

    /* Post marketing consent */
    @Json(name = "post")
    val post: kotlin.Boolean? = null,

    /* SMS marketing consent */
    @Json(name = "sms")
    val sms: kotlin.Boolean? = null,

    /* Phone marketing consent */
    @Json(name = "phone")
    val phone: kotlin.Boolean? = null,

    /* Online marketing consent */
    @Json(name = "online")
    val online: kotlin.Boolean? = null

)

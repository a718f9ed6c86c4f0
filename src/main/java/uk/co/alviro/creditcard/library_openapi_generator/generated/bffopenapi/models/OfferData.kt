package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 *
 * @param termsAndConditions Terms and conditions
 * @param id Identifier of the offer
 * @param campaignImage Campaign image
 * @param offerDescription Description of the offer
 * @param expiryDate Expiry date of the offer
 * @param voucherCode Voucher code for the offer
 * @param ctaLink Call to action link
 * @param ctaLabel Call to action label
 * @param isNewOffer Whether this is a new offer
 * @param isFeatured Whether this is a featured offer
 * @param featuredOrder Order for featured offers
 * @param liveDate Live date of the offer
 */

data class OfferData (

    /* Terms and conditions */
    @Json(name = "termsAndConditions")
    val termsAndConditions: kotlin.collections.List<kotlin.String>,

    /* Identifier of the offer */
    @Json(name = "id")
    val id: kotlin.String,

    /* Campaign image */
    @Json(name = "campaignImage")
    val campaignImage: kotlin.String? = null,

    /* Description of the offer */
    @Json(name = "offerDescription")
    val offerDescription: kotlin.String? = null,

    /* Expiry date of the offer */
    @Json(name = "expiryDate")
    val expiryDate: kotlin.String? = null,

    /* Voucher code for the offer */
    @Json(name = "voucherCode")
    val voucherCode: kotlin.String? = null,

    /* Call to action link */
    @Json(name = "ctaLink")
    val ctaLink: kotlin.String? = null,

    /* Call to action label */
    @Json(name = "ctaLabel")
    val ctaLabel: kotlin.String? = null,

    /* Whether this is a new offer */
    @Json(name = "isNewOffer")
    val isNewOffer: kotlin.Boolean? = null,

    /* Whether this is a featured offer */
    @Json(name = "isFeatured")
    val isFeatured: kotlin.Boolean? = null,

    /* Order for featured offers */
    @Json(name = "featuredOrder")
    val featuredOrder: kotlin.Int? = null,

    @Json(name = "retailer")
    val retailer: RetailerData? = null,

    /* Live date of the offer */
    @Json(name = "liveDate")
    val liveDate: kotlin.String? = null

)

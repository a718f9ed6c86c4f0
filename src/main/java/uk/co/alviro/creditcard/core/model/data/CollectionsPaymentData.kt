package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with no default, so absent or null keys decode as null.
 */
@JsonClass(generateAdapter = true)
data class CollectionsPaymentData(
    val eventName: String?,
    val paymentType: String?,
    val paymentSubtype: String?,
    val amount: String?,
    val collectionStatus: String?,
    val currency: String?,
    val paymentDescription: String?,
)

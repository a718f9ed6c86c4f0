/*
 * Holds opc, the last four digits and contact details, read and written through
 * OpaquePaymentCardJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OpaquePaymentCard(
    val opc: String,
    val lastFourDigits: String,
    val userAddress: OPCContactDetails,
)

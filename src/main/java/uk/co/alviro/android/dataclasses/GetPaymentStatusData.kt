/*
 * Payment status record whose five fields are all required, amount being a Double.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusData(
  val paymentId: String,
  val status: String,
  val paymentReference: String,
  val paymentDate: String,
  val amount: Double
)

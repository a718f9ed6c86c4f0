/*
 * Two optional product fields, each left null when absent from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
  val apr: String?,
  val isOwnBrand: Boolean?
)

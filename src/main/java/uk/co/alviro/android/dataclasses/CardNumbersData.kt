/*
 * Holds one card's four status flags, a number of last digits, the card number and a block code;
 * every property is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumbersData(

  val isActive: Boolean,

  val isBlocked: Boolean,

  val isPrimary: Boolean,

  val isPendingActivation: Boolean,

  val lastFourCardNumbers: Int,

  val cardNumber: String,

  val blockCode: String

)

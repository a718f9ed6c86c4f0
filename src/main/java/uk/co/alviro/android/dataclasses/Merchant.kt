package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Merchant data class
 * @property url String?
 * @property name String?
 * @property logoUrl String?
 * @property address Address?
 */
@JsonClass(generateAdapter = true)
data class Merchant(
    val url: String? = null,
    val name: String? = null,
    val logoUrl: String? = null,
    val address: Address? = null,
    val coordinates : Coordinates? = null
) : Serializable

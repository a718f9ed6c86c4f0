/*
 * Holds one retailer's display data. Every field may be null, and isNew falls back to false when
 * it is omitted.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentRetailer(
    val description:String?,
    var logo:String?,
    val name:String?,
    val url:String?,
    var background:String?,
    val isFeatured:Boolean?,
    val isNew:Boolean? = false
) : Serializable {
}

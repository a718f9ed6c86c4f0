/*
 * Pairs a status string with an APIResponse.Success of card data, which fills InitialResponse's
 * data property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.APIResponse

@JsonClass(generateAdapter = true)
data class SavedCardsResponse(
    val status: String,
    override val data: APIResponse.Success<SavedCardsResponseData>,
) : InitialResponse

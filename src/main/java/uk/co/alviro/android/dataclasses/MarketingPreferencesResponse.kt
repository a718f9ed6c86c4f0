package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * marketing preferences response
 */
@JsonClass(generateAdapter = true)
data class MarketingPreferencesResponse(

    val events : List<MarketingPreferenceEvent>

)

/*
 * Holds a single response URL string, serialized by CreditCoachResponseURLJsonAdapter.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreditCoachResponseURL(val responseUrl: String)

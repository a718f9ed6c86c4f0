/*
 * Latitude and longitude as nullable strings, Java Serializable, with a Moshi JSON adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coordinates(
	val latitude: String?,
	val longitude: String?) : Serializable

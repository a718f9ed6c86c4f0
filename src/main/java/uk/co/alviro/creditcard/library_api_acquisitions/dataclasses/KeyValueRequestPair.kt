/*
 * Holds one key and value that Moshi's generated adapter reads and writes as the capitalised JSON
 * fields "Key" and "Value".
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyValueRequestPair(

		@Json(name = "Key")
	val key: String,

		@Json(name = "Value")
	val value: String
)

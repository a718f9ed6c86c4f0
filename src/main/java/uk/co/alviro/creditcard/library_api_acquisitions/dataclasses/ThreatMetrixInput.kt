/*
 * Holds five required strings plus a mutable ipAddress whose class default applies when the JSON
 * omits it.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreatMetrixInput(
        val sessionId: String,
        val eventType: String,
        val brand: String,
        val customerEventType:String,
        val policy: String,
        var ipAddress: String = ""
)

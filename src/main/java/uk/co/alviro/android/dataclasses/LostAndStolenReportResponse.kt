/*
 * Pairs a status string with the lost-and-stolen report reply, exposed through InitialResponse as
 * its data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostAndStolenReportResponse(val status: String, override val data: LostAndStolenReportReply) :
    InitialResponse

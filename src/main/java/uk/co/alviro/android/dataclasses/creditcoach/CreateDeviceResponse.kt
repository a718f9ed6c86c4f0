/*
 * Pairs a status string with CreateDeviceData, exposed through InitialResponse's data property and
 * mapped by Moshi.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class CreateDeviceResponse(
    val status: String,
    override val data: CreateDeviceData
) : InitialResponse

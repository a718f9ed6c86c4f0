/*
 * Server reply to a dismiss request: a status string plus its payload, exposed as data through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class DismissNotificationResponse(
    val status: String,
    override val data: DismissNotificationResponseData
) : InitialResponse

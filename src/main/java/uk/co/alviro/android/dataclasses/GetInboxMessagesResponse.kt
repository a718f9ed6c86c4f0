/*
 * Models a message-list reply as a status string and a list of InboxMessages.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInboxMessagesResponse(
  val status: String,
  override val data: List<InboxMessages>,
) : InitialResponse

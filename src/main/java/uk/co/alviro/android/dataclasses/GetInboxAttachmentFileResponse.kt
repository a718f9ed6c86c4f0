/*
 * Models an attachment reply as a status string plus a nested data object that holds the required
 * doctype and byteContent strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInboxAttachmentFileResponse(
  val status: String,
  override val data: GetInboxAttachmentFileData,
) : InitialResponse { @JsonClass(generateAdapter = true) data class GetInboxAttachmentFileData(val doctype: String, val byteContent: String) }

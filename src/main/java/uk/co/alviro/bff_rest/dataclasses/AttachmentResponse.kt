/*
 * An attachment as returned: its document id, type and content, Moshi-adapted.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentResponse(
    val documentId: String,
    val type: String,
    val content: String
)

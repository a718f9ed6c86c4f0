/*
 * Names a document by id and type, to request an inbox attachment.
 */
package uk.co.alviro.android.dataclasses

data class InboxAttachmentRequest(
    val documentId: String,
    val documentType: String
)

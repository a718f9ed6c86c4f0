/*
 * One inbox message; its attachment, type and message body may be null.
 */
package uk.co.alviro.android.dataclasses

data class InboxMessages(
    val id: String,
    val title: String,
    val date: String,
    val attachment: InboxAttachment?,
    val read: Boolean,
    val type: String?,
    val message: String?
)

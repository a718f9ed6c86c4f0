/*
 * An inbox message's attachment: its id, name, and size held as a Double.
 */
package uk.co.alviro.android.dataclasses

data class InboxAttachment(
    val id: String,
    val size: Double,
    val name: String
)

/*
 * One banner: id, optional title, content and action, dismissibility and priority.
 */
package uk.co.alviro.android.dataclasses.notifications

data class BannerData(
    val id: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: NotificationAction?
)

/*
 * Describes a banner with optional text, dismissibility, priority and optional linked action.
 */
package accounts.model

data class BannerNotification(
    val bannerId: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: ActionNotification?
)

/*
 * Holds an action's ordering position, name and deep link.
 */
package accounts.model

data class ActionNotification(
    val order: Int,
    val name: String,
    val deepLink: String
)

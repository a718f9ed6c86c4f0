package uk.co.alviro.creditcard.feature_inbox.navigation

/**
 * The inbox's screens: the message list and one message's overview.
 */
sealed class InboxDestinations(private val route: String) {
    fun route(): String = route

    object Inbox : InboxDestinations("inbox")
    object Overview : InboxDestinations("inbox_overview")
}

package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the inbox screens.
 */
object InboxStrings {
    val inboxTitle = R.string.inbox_title
    val noMessagesText = R.string.inbox_no_messages
    val untitledMessage = R.string.inbox_untitled_message
}

/**
 * Drawable resource ids of the inbox screens.
 */
object InboxDrawables {
    val unreadIndicator = R.drawable.inbox_unread_indicator
}

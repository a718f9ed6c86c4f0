package host

/**
 * What the account summary tells its host about content the user has not seen yet: unread
 * statements (shown on the transactions tab) and unread letters (shown on the More tab).
 */
data class AccountSummaryEvent(
    val hasUnreadStatements: Boolean,
    val hasUnreadLetters: Boolean,
)

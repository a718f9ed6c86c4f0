package host

/**
 * The activity that hosts the account summary and the other home tabs: it keeps the toolbar title,
 * the tab badges, the tabs' visibility and the chat-loading title in step with its tabs.
 */
interface AccountSummaryHost {
    fun shouldOverrideTitle(integer: Int?): Boolean
    fun onUnreadContentChanged(unreadContent: AccountSummaryEvent)
    fun onFlagChanged(flag: Boolean)
    fun onChatLoadingChanged(loading: Boolean)
}

package accounts.model

data class ListItem(
    val data: Any? = null,
    val text : String = "",
    val type: Int = 1,
    val shouldShowBadge : Boolean = false
    ) {
    /**
     * An empty companion lets extension members be declared on ListItem itself.
     */
    companion object
}

package navigation

/**
 * Where the direct-debit flow was opened from; the activity passes it on as the analytics journey name
 * ("dd_origin" extra).
 */
enum class DDOrigin(val value: String) {
    SETTINGS("Settings"),
    WelcomePortal("WelcomePortal"),
}

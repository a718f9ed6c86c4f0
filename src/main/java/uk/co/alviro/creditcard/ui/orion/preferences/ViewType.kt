/*
 * The ordinals serve both as RecyclerView view types and as PreferenceAdapter's delegate keys.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

internal enum class ViewType {
    TOGGLE,
    LINK_W_SUBTITLE,
    LINK,
    TITLE
}

/*
 * Holds the text, action links and dismiss flag of one interstitial notification identified by
 * interstitialId.
 */
package accounts.model

data class InterstitialNotification(
        val interstitialId: String,
        val heading: String,
        val subHeading: String,
        val content: String,
        val actionLinks: List<ActionNotification>,
        val isDismissible: Boolean
) {
    /**
     * Lists every field, with actionLinks printed through the list's own toString.
     */
    override fun toString(): String {
        return "InterstitialNotification(interstitialId=$interstitialId, heading=$heading, subHeading=$subHeading, content=$content, actionLinks=$actionLinks, isDismissible=$isDismissible)"
    }
}

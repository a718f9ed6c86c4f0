/*
 * Names the More menu's sections, each carrying the heading text passed to its constructor.
 */
package uk.co.alviro.creditcard.more_screen.model.data

enum class MoreMenuSection(
    val title: String
) {
    ACCOUNT("Account"),
    OFFERS("Offers"),
    HELP("Help"),
    TERMS_AND_POLICIES("Terms & Policies"),
    OTHER("Other"),
    MOBILE_ENGINEERING("Mobile Engineering"),
    DEBUG_TOOLS("Debug Tools")
}

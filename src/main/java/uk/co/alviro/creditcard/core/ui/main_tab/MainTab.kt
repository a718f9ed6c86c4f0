/*
 * Enumerates six tab keys, and their declaration order sets each ordinal.
 */
package uk.co.alviro.creditcard.core.ui.main_tab

enum class MainTab {
    KEY_TAB_MAIN,
    KEY_TAB_TRANSACTIONS,
    KEY_TAB_PAY,
    KEY_TAB_SHOP,
    KEY_TAB_CARD,
    KEY_TAB_MORE,
}

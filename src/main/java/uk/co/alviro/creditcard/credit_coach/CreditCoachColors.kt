/*
 * Holds the R.color ids of the Credit Coach screens as plain Int values, so a caller still has to
 * resolve each id against a context to get a colour.
 */
package uk.co.alviro.creditcard.credit_coach

import uk.co.alviro.creditcard.R

/** Colour resource ids of the Credit Coach screens. */
object CreditCoachColors {
    val LINK_TEXT = R.color.cc_link_text
    /**
     * PRIMARY and primary hold the same id, cc_primary, so either name gives the same colour.
     */
    val PRIMARY = R.color.cc_primary
    val background = R.color.cc_background
    val chevronTint = R.color.cc_chevron_tint
    val primary = R.color.cc_primary
    val retryDialogTextColor = R.color.cc_retry_dialog_text_color
    val secondaryText = R.color.cc_secondary_text
    val selectedTabColor = R.color.cc_selected_tab_color
    val switchChecked = R.color.cc_switch_checked
    val textColor = R.color.cc_text_color
}

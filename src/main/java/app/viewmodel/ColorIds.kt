/*
 * Exposes colour resource ids for screens that refer to them through this object.
 */
package app.viewmodel

import uk.co.alviro.creditcard.R

/** Colour resource ids of the base screens. */
object ColorIds {
    val statusBar = R.color.status_bar
    /**
     * Same id as statusBar above: both names resolve to R.color.status_bar.
     */
    val STATUS_BAR = R.color.status_bar
    val BLUE_PRIMARY = R.color.blue_primary
    val GRADIENT_BLUE = R.color.gradient_blue
    val GRADIENT_PURPLE = R.color.gradient_purple
    val disabledText = R.color.disabled_text
}

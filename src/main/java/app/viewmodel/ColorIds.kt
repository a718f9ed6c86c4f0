package app.viewmodel

import uk.co.alviro.creditcard.R

/** Colour resource ids of the base screens. */
object ColorIds {
    val statusBar = R.color.status_bar
}

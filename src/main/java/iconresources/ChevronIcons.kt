package iconresources

import uk.co.alviro.creditcard.R

/**
 * The chevron at the end of tappable rows.
 */
object ChevronIcons {
    val chevron = R.drawable.ic_chevron_right
}

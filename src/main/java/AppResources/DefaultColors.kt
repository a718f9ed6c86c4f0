package AppResources

import uk.co.alviro.creditcard.R

/** The card details screen's copy icon. */
object DefaultColors {
    val copyIcon = R.drawable.baseline_content_copy_24
}

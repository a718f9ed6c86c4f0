package shared

import uk.co.alviro.creditcard.R

/** Colour resources shared by several features. */
object SharedColors {
    val learnMoreLink = R.color.learn_more_link
}

package reliefresources

import uk.co.alviro.creditcard.R

/**
 * The illustration of the interest relief opt-in pending screen.
 */
object PendingImages {
    val pending = R.drawable.ic_success
}

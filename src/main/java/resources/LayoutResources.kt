package resources

import uk.co.alviro.creditcard.R

/** Layout ids of the spend-authorisation activity. */
object LayoutResources {
    val activity_spend_auth = R.layout.activity_spend_auth
}

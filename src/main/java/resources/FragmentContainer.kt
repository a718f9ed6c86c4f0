package resources

import uk.co.alviro.creditcard.R

/** The view id of the spend-authorisation activity's fragment container. */
object FragmentContainer {
    val id = R.id.spend_auth_container
}

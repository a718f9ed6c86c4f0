/*
 * Holds the five string ids of the signed-out screen, each taken from R.string of the app module
 * under the successful_logout_ prefix.
 */
package res

import uk.co.alviro.creditcard.R

/** String ids of the signed-out screen. */
object StringResource {
    val successful_logout_main_title = R.string.successful_logout_main_title
    val successful_logout_subtext_title = R.string.successful_logout_subtext_title
    val successful_logout_ctatext = R.string.successful_logout_ctatext
    val successful_logout_description = R.string.successful_logout_description
    val successful_logout_help_link = R.string.successful_logout_help_link
}

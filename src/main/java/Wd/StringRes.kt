package Wd

import uk.co.alviro.creditcard.R

/** String resource ids of the spend-authorisation screen's defaults: its positive button and title. */
object StringRes {
    val button_text_positive_default = R.string.spend_auth_approve_button
    val push_notification_positive_button_content = R.string.spend_auth_approve_button
    val title_text_default = R.string.spend_auth_verify_title
}

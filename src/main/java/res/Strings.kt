/*
 * Reads its ids from resources.R, the resources package's R, not from the app module's R used by
 * most other holders in this package.
 */
package res

import resources.R

/**
 * String resource ids of the account details widgets and of the spend-authorisation outcome.
 */
object Strings {
    val balance_label = R.string.balance_label
    val balance_content_description = R.string.balance_content_description
    val balance_info_content_description = R.string.balance_info_content_description
    val available_to_spend_label = R.string.available_to_spend_label
    val available_to_spend_content_description = R.string.available_to_spend_content_description
    val credit_limit_text = R.string.credit_limit_text

    /** The More menu's chat row. */
    val chatItemTitle = R.string.more_chat_item_title

    /**
     * The spend-authorisation outcome reuses general keys where they fit: wasThisYouTitle takes
     * decision_declined_title, and declinedTitle takes result_title.
     */
    val pleaseVerifyTransaction = R.string.spend_auth_please_verify_transaction
    val approvedTitle = R.string.spend_auth_approved_title
    val approvedBody = R.string.spend_auth_approved_body
    val wasThisYouTitle = R.string.decision_declined_title
    val wasThisYouBody = R.string.spend_auth_was_this_you_body
    /**
     * Each button and its Description field hold the same string, so the spoken description
     * matches the visible label. The same holds for declinedWasNotMeButton with contact_us and
     * declinedWasMeButton with spend_auth_account_summary_button.
     */
    val wasThisYouButton = R.string.decision_declined_was_me_button
    val wasThisYouButtonDescription = R.string.decision_declined_was_me_button
    val declinedTitle = R.string.result_title
    val declinedWasNotMeBody = R.string.spend_auth_declined_was_not_me_body
    val declinedWasNotMeButton = R.string.contact_us
    val declinedWasNotMeButtonDescription = R.string.contact_us
    val declinedWasMeBody = R.string.spend_auth_declined_was_me_body
    val declinedWasMeButton = R.string.spend_auth_account_summary_button
    val declinedWasMeButtonDescription = R.string.spend_auth_account_summary_button
}

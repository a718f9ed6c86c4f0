package res

import resources.R

/**
 * String resource ids of the account details widgets.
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
}

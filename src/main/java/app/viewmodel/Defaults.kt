package app.viewmodel

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the shared dialogs' default texts and of the rewards menu entry.
 */
object Defaults {
    val okButton = R.string.ok_button
    val secondaryButtonText = R.string.secondary_button_text
    val serverIssueTitle = R.string.server_issue_title
    val serverIssueMessage = R.string.server_issue_message
    val unauthorisedMessage = R.string.unauthorised_message
    val myRewardsTitle = R.string.my_rewards_title
}

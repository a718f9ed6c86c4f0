/*
 * Names string resources of the welcome portal screens as Int ids taken from R. The object loads
 * no text, so a caller looks each one up, for instance with stringResource, in the current locale.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import uk.co.alviro.creditcard.R

/** String resource ids of the welcome portal screens. */
object StringIds {
    /**
     * Entries run in alphabetical order of name, so a new id goes in its place there and a search
     * down the list finds it.
     */
    val brandLogoDescription = R.string.wp_brand_logo_description
    val cancel = R.string.wp_cancel
    val cardActivationDone = R.string.wp_card_activation_done
    val cardActivationPending = R.string.wp_card_activation_pending
    val cardActivationTitle = R.string.wp_card_activation_title
    val continueButton = R.string.wp_continue_button
    val directDebitDone = R.string.wp_direct_debit_done
    val directDebitPending = R.string.wp_direct_debit_pending
    val directDebitTitle = R.string.wp_direct_debit_title
    val eStatementsSelected = R.string.wp_e_statements_selected
    val eStatementsTitle = R.string.wp_e_statements_title
    /**
     * The error strings are plain ids too, and the screen that reads them decides where they
     * appear.
     */
    val errorDialogMessage = R.string.wp_error_dialog_message
    val errorDialogTitle = R.string.wp_error_dialog_title
    val greetingFormat = R.string.wp_greeting_format
    val greetingSubtitle = R.string.wp_greeting_subtitle
    val imageDescription = R.string.wp_image_description
    val paperStatementsSelected = R.string.wp_paper_statements_selected
    val previewButtonText = R.string.wp_preview_button_text
    val secondaryErrorMessage = R.string.wp_secondary_error_message
    val secondaryErrorTitle = R.string.wp_secondary_error_title
    val statementsPending = R.string.wp_statements_pending
    val stepIconDescription = R.string.wp_step_icon_description
    val subtitle = R.string.wp_subtitle
    val title = R.string.wp_title
    val walletCardAdded = R.string.wp_wallet_card_added
    val walletCardImageDescription = R.string.wp_wallet_card_image_description
    val walletCardNotAdded = R.string.wp_wallet_card_not_added
    /**
     * Each val is set once, when the object is first used, and does not change afterwards.
     */
    val walletCardTitle = R.string.wp_wallet_card_title
}

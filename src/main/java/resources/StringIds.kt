/*
 * Names the string ids of the interest relief screens, the web view and the shared dialogs; each
 * field returns one R.string id as it is, read when the object is first used. Within each block
 * the fields stand in ASCII order of name, capitals before lower case, so CANCEL comes ahead of
 * balanceTransfer.
 */
package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the interest relief screens, the web view and the shared dialogs.
 */
object StringIds {
    /**
     * The interest relief block takes each resource name, drops the interest_relief_ prefix and
     * camel-cases the rest, so interest_relief_active_offer_body becomes activeOfferBody.
     */
    val activeOfferBody = R.string.interest_relief_active_offer_body
    val activeOfferButton = R.string.interest_relief_active_offer_button
    val activeOfferSubtitle = R.string.interest_relief_active_offer_subtitle
    val activeOfferTitle = R.string.interest_relief_active_offer_title
    val buttonText = R.string.interest_relief_button_text
    val cd_close = R.string.interest_relief_cd_close
    val checkedState = R.string.interest_relief_checked_state
    val dismissButtonText = R.string.interest_relief_dismiss_button_text
    val dismissLabel = R.string.interest_relief_dismiss_label
    val errorMessage = R.string.interest_relief_error_message
    val errorTitle = R.string.interest_relief_error_title
    /**
     * The first, second and third pages each have a title and two body texts, while the page
     * headers come as first, middle and last.
     */
    val firstPageBody1 = R.string.interest_relief_first_page_body1
    val firstPageBody2 = R.string.interest_relief_first_page_body2
    val firstPageHeader = R.string.interest_relief_first_page_header
    val firstPageTitle = R.string.interest_relief_first_page_title
    val goBackLabel = R.string.interest_relief_go_back_label
    /**
     * The invalid-offer ids keep their full resource names as field names, unlike the rest of the
     * block.
     */
    val interest_relief_invalid_offer_financial_help_item_subtitle = R.string.interest_relief_invalid_offer_financial_help_item_subtitle
    val interest_relief_invalid_offer_financial_help_item_title = R.string.interest_relief_invalid_offer_financial_help_item_title
    val interest_relief_invalid_offer_financial_help_title = R.string.interest_relief_invalid_offer_financial_help_title
    val interest_relief_invalid_offer_help_item_subtitle = R.string.interest_relief_invalid_offer_help_item_subtitle
    val interest_relief_invalid_offer_help_item_title = R.string.interest_relief_invalid_offer_help_item_title
    val interest_relief_invalid_offer_help_title = R.string.interest_relief_invalid_offer_help_title
    val interest_relief_invalid_offer_subtitle = R.string.interest_relief_invalid_offer_subtitle
    val interest_relief_invalid_offer_title = R.string.interest_relief_invalid_offer_title
    val interest_relief_invalid_offer_what_should_title = R.string.interest_relief_invalid_offer_what_should_title
    val lastPageHeader = R.string.interest_relief_last_page_header
    val middlePageHeader = R.string.interest_relief_middle_page_header
    val optInLabel = R.string.interest_relief_opt_in_label
    val pendingBody = R.string.interest_relief_pending_body
    val pendingNote = R.string.interest_relief_pending_note
    val pendingTitle = R.string.interest_relief_pending_title
    val secondPageBody1 = R.string.interest_relief_second_page_body1
    val secondPageBody2 = R.string.interest_relief_second_page_body2
    val secondPageTitle = R.string.interest_relief_second_page_title
    val skipText = R.string.interest_relief_skip_text
    /**
     * The three terms come as label and description pairs, term one to term three, followed by the
     * terms heading, intro and body.
     */
    val termOneDescription = R.string.interest_relief_term_one_description
    val termOneLabel = R.string.interest_relief_term_one_label
    val termThreeDescription = R.string.interest_relief_term_three_description
    val termThreeLabel = R.string.interest_relief_term_three_label
    val termTwoDescription = R.string.interest_relief_term_two_description
    val termTwoLabel = R.string.interest_relief_term_two_label
    val termsBody = R.string.interest_relief_terms_body
    val termsHeading = R.string.interest_relief_terms_heading
    val termsIntro = R.string.interest_relief_terms_intro
    /**
     * The thirdDetail fields read interest_relief_third_detail_ ids, which are separate resources
     * from thirdDetailPageTitle and its points in the second block; pick by the resource name.
     */
    val thirdDetailCardText = R.string.interest_relief_third_detail_card_text
    val thirdDetailDescription = R.string.interest_relief_third_detail_description
    val thirdDetailTitle = R.string.interest_relief_third_detail_title
    val thirdPageBody1 = R.string.interest_relief_third_page_body1
    val thirdPageBody2 = R.string.interest_relief_third_page_body2
    val thirdPageTitle = R.string.interest_relief_third_page_title
    val uncheckedState = R.string.interest_relief_unchecked_state
    // The web view's and the shared dialogs' texts.
    val CANCEL = R.string.cancel
    /**
     * CANCEL above reads the same R.string.cancel as StringResource.cancel and
     * Strings.dialogDismissText, so editing that text changes all three; from here the resource
     * names carry no prefix.
     */
    val EXTERNAL_LINK_MESSAGE = R.string.external_link_message
    val EXTERNAL_LINK_TITLE = R.string.external_link_title
    val balanceTransfer = R.string.balance_transfer
    val lineItemLabel = R.string.line_item_label
    val moneyTransfer = R.string.money_transfer
    val payByCard = R.string.pay_by_card
    /**
     * The second and third detail pages each have a title and two points; only the second has a
     * footer.
     */
    val secondDetailPageFirstPoint = R.string.second_detail_page_first_point
    val secondDetailPageFooter = R.string.second_detail_page_footer
    val secondDetailPageSecondPoint = R.string.second_detail_page_second_point
    val secondDetailPageTitle = R.string.second_detail_page_title
    val setupDirectDebit = R.string.setup_direct_debit
    /**
     * termsRowLabel is its own resource, apart from the interest relief terms texts above.
     */
    val termsRowLabel = R.string.terms_row_label
    val thirdDetailPageFirstPoint = R.string.third_detail_page_first_point
    val thirdDetailPageSecondPoint = R.string.third_detail_page_second_point
    val thirdDetailPageTitle = R.string.third_detail_page_title
}

/*
 * Gives the card payment screens' strings constant names, each pointing at a pay_screen_ resource.
 * Most fields are the resource name's tail in camel or snake case, and the tail is the one to look
 * for in the string resources. The class is never instantiated; callers read the fields, as
 * BoostedPaymentLearnMoreDialog does with boostedPaymentTitle.
 */
package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** String resource ids of the card payment screens. */
public final class PaymentsStringIds {
    private PaymentsStringIds() {
    }

    /**
     * Snake-case names like this one sit beside camel-case ones in the same class; the form
     * carries no meaning.
     */
    public static final int acc_edit_pencil = R.string.pay_screen_acc_edit_pencil;
    public static final int accessibility_error_graphic = R.string.pay_screen_accessibility_error_graphic;
    /**
     * action_continue, continueButton and continueLabel are three separate resources, so changing
     * one leaves the other two as they are.
     */
    public static final int action_continue = R.string.pay_screen_action_continue;
    public static final int amountRowTitle = R.string.pay_screen_amount_row_title;
    public static final int boostedPaymentBody = R.string.pay_screen_boosted_payment_body;
    /**
     * The learn-more dialog shows this title but takes its body from
     * R.string.boosted_payment_learn_more_body, not from boostedPaymentBody.
     */
    public static final int boostedPaymentTitle = R.string.pay_screen_boosted_payment_title;
    public static final int button_ok = R.string.pay_screen_button_ok;
    public static final int button_pay_online = R.string.pay_screen_button_pay_online;
    public static final int button_skip_for_now = R.string.pay_screen_button_skip_for_now;
    public static final int button_try_again = R.string.pay_screen_button_try_again;
    public static final int cardLimitReached = R.string.pay_screen_card_limit_reached;
    public static final int card_not_saved_short = R.string.pay_screen_card_not_saved_short;
    public static final int continueButton = R.string.pay_screen_continue_button;
    public static final int continueLabel = R.string.pay_screen_continue_label;
    public static final int contractualMinimumBody = R.string.pay_screen_contractual_minimum_body;
    public static final int contractualMinimumTitle = R.string.pay_screen_contractual_minimum_title;
    public static final int currentBalanceError = R.string.pay_screen_current_balance_error;
    public static final int currentBalanceTitle = R.string.pay_screen_current_balance_title;
    /**
     * Only the resource text shows whether it holds a placeholder for the date.
     */
    public static final int date_with_colon = R.string.pay_screen_date_with_colon;
    public static final int ddInCycleBannerTitle = R.string.pay_screen_dd_in_cycle_banner_title;
    public static final int ddOutOfCycleBannerBody = R.string.pay_screen_dd_out_of_cycle_banner_body;
    public static final int ddOutOfCycleBannerTitle = R.string.pay_screen_dd_out_of_cycle_banner_title;
    public static final int defaultLabel = R.string.pay_screen_default_label;
    public static final int deleteLabel = R.string.pay_screen_delete_label;
    public static final int dismiss = R.string.pay_screen_dismiss;
    public static final int emptyAmountHint = R.string.pay_screen_empty_amount_hint;
    public static final int error_body_unable_to_complete = R.string.pay_screen_error_body_unable_to_complete;
    public static final int error_title_unable_to_complete = R.string.pay_screen_error_title_unable_to_complete;
    public static final int failedToSaveCard = R.string.pay_screen_failed_to_save_card;
    public static final int learnMore = R.string.pay_screen_learn_more;
    public static final int lessThanMinAmountError = R.string.pay_screen_less_than_min_amount_error;
    /**
     * The resource name runs the A into the next word: pay_screen_make_apayment_title.
     */
    public static final int makeAPaymentTitle = R.string.pay_screen_make_apayment_title;
    public static final int marketing_success_screen_card = R.string.pay_screen_marketing_success_screen_card;
    public static final int marketing_success_screen_description_text = R.string.pay_screen_marketing_success_screen_description_text;
    public static final int minWarningBody = R.string.pay_screen_min_warning_body;
    public static final int minWarningEqualCmpBody = R.string.pay_screen_min_warning_equal_cmp_body;
    public static final int newCard = R.string.pay_screen_new_card;
    public static final int otherAmountHeaderTitle = R.string.pay_screen_other_amount_header_title;
    public static final int otherAmountHint = R.string.pay_screen_other_amount_hint;
    public static final int otherAmountNote = R.string.pay_screen_other_amount_note;
    public static final int otherAmountTitle = R.string.pay_screen_other_amount_title;
    /**
     * From here the fields no longer follow alphabetical order, so search by name rather than by
     * position.
     */
    public static final int selectAmountTitle = R.string.pay_screen_select_amount_title;
    public static final int selectAmountIconDescription = R.string.pay_screen_select_amount_icon_description;
    public static final int paymentRequestedTitle = R.string.pay_screen_payment_requested_title;
    public static final int payment_reference = R.string.pay_screen_payment_reference;
    public static final int payment_successful = R.string.pay_screen_payment_successful;
    public static final int removeCard = R.string.pay_screen_remove_card;
    public static final int selectAmountDueDate = R.string.pay_screen_select_amount_due_date;
    public static final int selectAmountHeading = R.string.pay_screen_select_amount_heading;
    public static final int selectedAmount = R.string.pay_screen_selected_amount;
    public static final int otherAmountButton = R.string.pay_screen_other_amount_button;
    public static final int commonButtonCaps = R.string.pay_screen_common_button_caps;
    /**
     * mastercardEndingIn, visaEndingIn and cardEndingIn are separate resources, one for each
     * scheme plus a general one.
     */
    public static final int mastercardEndingIn = R.string.pay_screen_mastercard_ending_in;
    public static final int visaEndingIn = R.string.pay_screen_visa_ending_in;
    public static final int cardEndingIn = R.string.pay_screen_card_ending_in;
    /**
     * expiresOn and expiredOn are distinct resources whose names differ by a single letter.
     */
    public static final int expiresOn = R.string.pay_screen_expires_on;
    public static final int expiredOn = R.string.pay_screen_expired_on;
    public static final int statementBalanceTitle = R.string.pay_screen_statement_balance_title;
    public static final int toolbarTitle = R.string.pay_screen_toolbar_title;
}

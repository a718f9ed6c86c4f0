/*
 * Collects the faster payment screens' string resource ids as static ints; field names do not
 * always match resource names, as checkedContentDescription reads R.string.fp_checked, so a
 * renamed resource must be renamed here too.
 */
package uk.co.alviro.feature_faster_payments;

/** String resource ids of the faster payment screens. */
public final class FasterPaymentStrings {
    /**
     * Private, so the class is never instantiated.
     */
    private FasterPaymentStrings() {
    }

    /**
     * Titles and info texts; balanceInfo, statementInfo and requestedInfo each have a separate
     * Pd36 resource beside them, so the two can carry different text.
     */
    public static final int title = R.string.fp_title;
    public static final int fasterPayment = R.string.fp_faster_payment;
    public static final int inCycleTitle = R.string.fp_in_cycle_title;
    public static final int outOfCycleTitle = R.string.fp_out_of_cycle_title;
    public static final int outOfCycleSubtitle = R.string.fp_out_of_cycle_subtitle;
    public static final int balanceInfo = R.string.fp_balance_info;
    public static final int balanceInfoPd36 = R.string.fp_balance_info_pd36;
    public static final int statementInfo = R.string.fp_statement_info;
    public static final int statementInfoPd36 = R.string.fp_statement_info_pd36;
    public static final int boostedInfo = R.string.fp_boosted_info;
    public static final int boostedInfoTitle = R.string.fp_boosted_info_title;
    public static final int requestedInfo = R.string.fp_requested_info;
    public static final int requestedInfoPd36 = R.string.fp_requested_info_pd36;
    public static final int requestedInfoTitle = R.string.fp_requested_info_title;
    /**
     * The error texts: a title, a message and positive and negative button labels.
     */
    public static final int errorTitle = R.string.fp_error_title;
    public static final int errorMessage = R.string.fp_error_message;
    public static final int errorPositive = R.string.fp_error_positive;
    public static final int errorNegative = R.string.fp_error_negative;
    /**
     * Content descriptions for a checked and an unchecked state, the text counterparts of the
     * checkbox drawables in DrawableRes.
     */
    public static final int checkedContentDescription = R.string.fp_checked;
    public static final int uncheckedContentDescription = R.string.fp_unchecked;
    /**
     * Amount entry, button, confirmation and info texts, named in capitals though read the same
     * way as the rest.
     */
    public static final int AMOUNT_HINT = R.string.fp_amount_hint;
    public static final int BALANCE_MESSAGE = R.string.fp_balance_message;
    public static final int BUTTON_OK = R.string.fp_button_ok;
    public static final int BUTTON_CANCEL = R.string.fp_button_cancel;
    public static final int CONFIRM_PAYMENT_TEXT = R.string.fp_confirm_payment_text;
    public static final int CUSTOM_AMOUNT_INFO = R.string.fp_custom_amount_info;
    public static final int CUSTOM_AMOUNT_LINK = R.string.fp_custom_amount_link;
    public static final int DIRECT_DEBIT_INFO = R.string.fp_direct_debit_info;
    public static final int INFO_TITLE = R.string.fp_info_title;
    public static final int TITLE_ALERT = R.string.fp_title_alert;
    /**
     * Texts of a successful payment and of the pending_auth dialog, with its title and its confirm
     * and dismiss labels.
     */
    public static final int payment_success_amount = R.string.fp_payment_success_amount;
    public static final int payment_success_name = R.string.fp_payment_success_name;
    public static final int pending_auth_amount = R.string.fp_pending_auth_amount;
    public static final int pending_auth_dialog_confirm = R.string.fp_pending_auth_dialog_confirm;
    public static final int pending_auth_dialog_dismiss = R.string.fp_pending_auth_dialog_dismiss;
    public static final int pending_auth_dialog_title = R.string.fp_pending_auth_dialog_title;
}

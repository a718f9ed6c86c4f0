/*
 * Gathers the transactions feature's string resource ids behind the names its screens use. Each
 * field copies the R.string id formed from the transactions_ prefix and the field name in lower
 * snake case, so statementTitle maps to transactions_statement_title and RECEIPT_TITLE maps to
 * transactions_receipt_title.
 */
package uk.co.alviro.creditcard.feature_transactions;

import uk.co.alviro.creditcard.R;

/** The transactions feature's string ids. */
public final class Strings {
    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private Strings() {
    }

    /**
     * A name that already starts with transactions still gets the prefix, so
     * transactionsErrorRetry maps to transactions_transactions_error_retry.
     */
    public static final int transactionsErrorRetry = R.string.transactions_transactions_error_retry;
    public static final int statementTitle = R.string.transactions_statement_title;
    /**
     * The one snake-case field keeps its name unchanged after the prefix, giving
     * transactions_merchant_logo_content_description.
     */
    public static final int merchant_logo_content_description = R.string.transactions_merchant_logo_content_description;
    public static final int genericError = R.string.transactions_generic_error;
    public static final int defaultMonthLabel = R.string.transactions_default_month_label;
    public static final int transactionsTab = R.string.transactions_transactions_tab;
    /**
     * Labels the fees row of a group's totals dialog. That dialog lists confirmed, pending, fees,
     * payments, previous balance and balance in that order, and skips any row whose value is null.
     */
    public static final int transactionsFeesLabel = R.string.transactions_transactions_fees_label;
    public static final int transactionsErrorTitle = R.string.transactions_transactions_error_title;
    public static final int transactionsErrorDismiss = R.string.transactions_transactions_error_dismiss;
    public static final int transactionWebViewTitle = R.string.transactions_transaction_web_view_title;
    public static final int toolbarIconDescription = R.string.transactions_toolbar_icon_description;
    public static final int statementsTab = R.string.transactions_statements_tab;
    public static final int referenceNumberLabel = R.string.transactions_reference_number_label;
    public static final int referenceNumberContentDescription = R.string.transactions_reference_number_content_description;
    /**
     * Labels the previous balance row, which the totals dialog shows just before balanceLabel.
     */
    public static final int previousBalanceLabel = R.string.transactions_previous_balance_label;
    public static final int postDateLabel = R.string.transactions_post_date_label;
    /**
     * Labels the second row of the totals dialog, the group's pending spend.
     */
    public static final int pendingTransactionsLabel = R.string.transactions_pending_transactions_label;
    /**
     * Labels the payments row for a group whose isCurrentMonth is false;
     * currentMonthPaymentCreditLabel replaces it when that flag is true.
     */
    public static final int paymentCreditLabel = R.string.transactions_payment_credit_label;
    public static final int noTransactions = R.string.transactions_no_transactions;
    public static final int mapsSearchUri = R.string.transactions_maps_search_uri;
    public static final int disputeWebViewTitle = R.string.transactions_dispute_web_view_title;
    public static final int dialogueMessage = R.string.transactions_dialogue_message;
    public static final int currentMonthTitle = R.string.transactions_current_month_title;
    /**
     * The current-month variant of the payments row label, chosen when isCurrentMonth is true.
     */
    public static final int currentMonthPaymentCreditLabel = R.string.transactions_current_month_payment_credit_label;
    public static final int connectionError = R.string.transactions_connection_error;
    /**
     * Labels the first row of the totals dialog, the group's confirmed spend.
     */
    public static final int confirmedTransactionsLabel = R.string.transactions_confirmed_transactions_label;
    public static final int cardNumberLabel = R.string.transactions_card_number_label;
    public static final int carbonFootprintValue = R.string.transactions_carbon_footprint_value;
    public static final int carbonFootprintLabel = R.string.transactions_carbon_footprint_label;
    public static final int carbonFootprintEmissionDescription = R.string.transactions_carbon_footprint_emission_description;
    public static final int carbonFootprintClickLabel = R.string.transactions_carbon_footprint_click_label;
    /**
     * Labels the last row of the totals dialog.
     */
    public static final int balanceLabel = R.string.transactions_balance_label;
    /**
     * The upper-case ids from here to CARBON_DIALOG_MESSAGE follow the same mapping with the name
     * lower-cased, so LEAVING_APP_DIALOG_TITLE maps to transactions_leaving_app_dialog_title.
     */
    public static final int RECEIPT_TITLE = R.string.transactions_receipt_title;
    public static final int RECEIPT_ACTION = R.string.transactions_receipt_action;
    public static final int OFFER = R.string.transactions_offer;
    public static final int MERCHANT_URL_TITLE = R.string.transactions_merchant_url_title;
    public static final int MAKE_PAYMENT_ACTION = R.string.transactions_make_payment_action;
    public static final int LEAVING_APP_DIALOG_TITLE = R.string.transactions_leaving_app_dialog_title;
    public static final int LEAVING_APP_DIALOG_POSITIVE = R.string.transactions_leaving_app_dialog_positive;
    public static final int LEAVING_APP_DIALOG_NEGATIVE = R.string.transactions_leaving_app_dialog_negative;
    public static final int LEAVING_APP_DIALOG_MESSAGE = R.string.transactions_leaving_app_dialog_message;
    public static final int GET_HELP = R.string.transactions_get_help;
    public static final int FEE_CARD_TITLE = R.string.transactions_fee_card_title;
    public static final int CARBON_DIALOG_TITLE = R.string.transactions_carbon_dialog_title;
    public static final int CARBON_DIALOG_POSITIVE = R.string.transactions_carbon_dialog_positive;
    public static final int CARBON_DIALOG_NEGATIVE = R.string.transactions_carbon_dialog_negative;
    public static final int CARBON_DIALOG_MESSAGE = R.string.transactions_carbon_dialog_message;
    public static final int pending = R.string.transactions_pending;
    public static final int statementPeriod = R.string.transactions_statement_period;
    public static final int today = R.string.transactions_today;
    public static final int totalsHeader = R.string.transactions_totals_header;
    /**
     * The title of the totals dialog that opens from a group header.
     */
    public static final int totalsTitle = R.string.transactions_totals_title;
    public static final int yesterday = R.string.transactions_yesterday;
    public static final int disputeTitle = R.string.transactions_dispute_title;
    public static final int disputeDescription = R.string.transactions_dispute_description;
    public static final int disputeRaiseButton = R.string.transactions_dispute_raise_button;
    public static final int disputeHelpCentre = R.string.transactions_dispute_help_centre;
}

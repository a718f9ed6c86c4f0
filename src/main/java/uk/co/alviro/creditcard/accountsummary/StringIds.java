package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.creditcard.R;

/**
 * Each field's value equals the number in its name. The fields are non-final statics: they are not
 * compile-time constants, they cannot be used as case labels, and an assignment anywhere changes
 * the value every reader sees. Lookups go by field name, never by position in this list.
 */
public abstract class StringIds {
    public static int string2132082767 = 2132082767;
    public static int string2132082768 = 2132082768;
    public static int string2132082769 = 2132082769;
    public static int string2132082793 = 2132082793;
    public static int string2132082794 = 2132082794;
    public static int string2132082795 = 2132082795;
    public static int string2132082796 = 2132082796;
    public static int string2132082797 = 2132082797;
    public static int string2132082874 = 2132082874;
    public static int string2132082892 = 2132082892;
    public static int string2132082920 = 2132082920;
    public static int string2132082937 = 2132082937;
    public static int string2132082938 = 2132082938;
    public static int string2132082939 = 2132082939;
    public static int string2132082940 = 2132082940;
    public static int string2132082941 = 2132082941;
    public static int string2132082942 = 2132082942;
    public static int string2132083101 = 2132083101;
    public static int string2132083124 = 2132083124;
    public static int string2132083253 = 2132083253;
    public static int string2132083254 = 2132083254;
    public static int string2132083615 = 2132083615;
    public static int string2132083629 = 2132083629;
    public static int string2132083630 = 2132083630;
    public static int string2132083631 = 2132083631;
    public static int string2132083634 = 2132083634;
    public static int string2132083656 = 2132083656;
    public static int string2132083848 = 2132083848;
    public static int string2132083859 = 2132083859;
    public static int string2132083860 = 2132083860;
    public static int string2132083862 = 2132083862;
    public static int string2132083866 = 2132083866;
    public static int string2132083875 = 2132083875;
    public static int string2132083885 = 2132083885;
    public static int string2132083888 = 2132083888;
    public static int string2132083927 = 2132083927;
    public static int string2132083948 = 2132083948;
    public static int string2132083956 = 2132083956;
    public static int string2132083993 = 2132083993;
    public static int string2132083999 = 2132083999;
    public static int string2132084019 = 2132084019;
    public static int string2132084485 = 2132084485;
    public static int string2132084519 = 2132084519;
    public static int string2132084520 = 2132084520;
    public static int string2132084521 = 2132084521;
    public static int string2132084522 = 2132084522;
    public static int string2132084523 = 2132084523;
    /**
     * Numeric order breaks from here on, as lower values follow higher ones, so do not rely on
     * ordering.
     */
    public static int string2132083417 = 2132083417;
    public static int string2132083588 = 2132083588;
    public static int string2132083589 = 2132083589;
    public static int string2132083610 = 2132083610;
    public static int string2132083611 = 2132083611;
    public static int string2132084524 = 2132084524;
    public static int string2132084525 = 2132084525;
    public static int string2132084526 = 2132084526;
    public static int string2132084527 = 2132084527;
    public static int string2132084528 = 2132084528;
    public static int string2132084529 = 2132084529;
    public static int string2132084530 = 2132084530;
    public static int string2132084531 = 2132084531;
    public static int string2132084532 = 2132084532;
    public static int string2132084533 = 2132084533;
    public static int string2132084534 = 2132084534;
    public static int string2132084535 = 2132084535;
    public static int string2132084536 = 2132084536;
    public static int string2132084537 = 2132084537;
    public static int string2132084538 = 2132084538;
    public static int string2132084588 = 2132084588;
    public static int string2132084818 = 2132084818;
    public static int string2132084972 = 2132084972;
    public static int string2132084973 = 2132084973;
    public static int string2132084974 = 2132084974;
    public static int string2132084976 = 2132084976;
    public static int string2132084994 = 2132084994;
    public static int string2132084995 = 2132084995;
    public static int string2132085007 = 2132085007;
    public static int string2132085009 = 2132085009;
    public static int string2132085010 = 2132085010;
    public static int string2132085011 = 2132085011;
    public static int string2132085012 = 2132085012;
    public static int string2132085013 = 2132085013;
    public static int errorGeneric = R.string.account_summary_error_generic;
    public static int errorNoConnection = R.string.account_summary_error_no_connection;
    public static int lastPaymentReceivedFormat = R.string.account_summary_last_payment_received_format;
    public static int infoIconDescription = R.string.account_summary_info_icon_description;
    public static int CASHBACK_TITLE = R.string.account_summary_cashback_title;
    public static int CASHBACK_INFORMATION = R.string.account_summary_cashback_information;
    public static int CASHBACK_CLOSE = R.string.account_summary_cashback_close;
    public static int CASHBACK_EARNED_SINCE_LAST_STATEMENT = R.string.account_summary_cashback_earned_since_last_statement;
    public static int CASHBACK_CARRIED_OVER = R.string.account_summary_cashback_carried_over;
    public static int CASHBACK_TOTAL_AVAILABLE_TO_REDEEM = R.string.account_summary_cashback_total_available_to_redeem;
    public static int DASHBOARD_PLACEHOLDER_BALANCE = R.string.account_summary_dashboard_placeholder_balance;
    public static int CASHBACK_FAQ = R.string.account_summary_cashback_faq;
    public static int SHOW_STATEMENT_ERROR_TITLE = R.string.account_summary_show_statement_error_title;
    public static int SHOW_STATEMENT_ERROR_BODY = R.string.account_summary_show_statement_error_body;
    public static int SHOW_STATEMENT_ERROR_DISMISS = R.string.account_summary_show_statement_error_dismiss;
    public static int apiError = R.string.account_summary_api_error;
    public static int emptyText = R.string.account_summary_empty_text;
    public static int noTransactions = R.string.account_summary_no_transactions;
    public static int noActiveCard = R.string.account_summary_no_active_card;
    public static int RECENT_TRANSACTION_VIEW_MORE = R.string.account_summary_recent_transaction_view_more;
    public static int payBannerDueToday = R.string.account_summary_pay_banner_due_today;
    public static int payBannerDueOn = R.string.account_summary_pay_banner_due_on;
    public static int payBannerAmountDueOn = R.string.account_summary_pay_banner_amount_due_on;
    public static int bannerOverdue = R.string.account_summary_banner_overdue;
    public static int bannerPaid = R.string.account_summary_banner_paid;
    public static int bannerBoost = R.string.account_summary_banner_boost;
    public static int bannerBoostOwnBrand = R.string.account_summary_banner_boost_own_brand;
    public static int bannerDefault = R.string.account_summary_banner_default;
}

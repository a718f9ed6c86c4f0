/*
 * Gathers the transactions feature's drawable resource ids behind short names. Each field copies
 * the R.drawable id formed from the transactions_ prefix and the field's words in snake case, so
 * icFee maps to transactions_ic_fee.
 */
package uk.co.alviro.creditcard.feature_transactions;

import uk.co.alviro.creditcard.R;

/** The transactions feature's drawable ids. */
public final class Drawables {
    /**
     * Holds constants only; no instance is made.
     */
    private Drawables() {
    }

    public static final int transactionIcon = R.drawable.transactions_transaction_icon;
    public static final int icTransaction = R.drawable.transactions_ic_transaction;
    public static final int toolbarIcon = R.drawable.transactions_toolbar_icon;
    public static final int pendingIcon = R.drawable.transactions_pending_icon;
    public static final int negativeTransactionIcon = R.drawable.transactions_negative_transaction_icon;
    /**
     * The chevron after the month label in the list's filter header. It is drawn without a content
     * description, so only the label is announced.
     */
    public static final int ic_chevron = R.drawable.transactions_ic_chevron;
    public static final int icTransactionBadge = R.drawable.transactions_ic_transaction_badge;
    public static final int icPending = R.drawable.transactions_ic_pending;
    public static final int icFee = R.drawable.transactions_ic_fee;
    public static final int icCredit = R.drawable.transactions_ic_credit;
    public static final int icCategoryDefault = R.drawable.transactions_ic_category_default;
    public static final int feeIcon = R.drawable.transactions_fee_icon;
    public static final int creditIcon = R.drawable.transactions_credit_icon;
    public static final int carbonFootprintIcon = R.drawable.transactions_carbon_footprint_icon;
}

/*
 * Holds the row layout ids as int constants, each copied from the R.layout id with the
 * transactions_ prefix, such as transactions_item_row for transactionItemLayout.
 */
package uk.co.alviro.creditcard.feature_transactions;

import uk.co.alviro.creditcard.R;

/** The layouts of the transactions list's view-based rows (deprecated.TransactionsAdapter). */
public final class Layouts {
    private Layouts() {
    }

    public static final int textViewLayout = R.layout.transactions_text_row;
    public static final int transactionItemLayout = R.layout.transactions_item_row;
    public static final int transactionGroupTitleLayout = R.layout.transactions_group_title_row;
}

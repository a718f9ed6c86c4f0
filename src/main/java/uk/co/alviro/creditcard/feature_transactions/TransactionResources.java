package uk.co.alviro.creditcard.feature_transactions;

import uk.co.alviro.creditcard.R;

/** The font of the view-based transaction rows (a copy of the machine's DejaVu Sans). */
public final class TransactionResources {
    private TransactionResources() {
    }

    public static final int font = R.font.transactions_font;
}

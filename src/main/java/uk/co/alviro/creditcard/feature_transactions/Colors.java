/*
 * Gathers the transactions feature's colour resource ids in one holder, so screens refer to them
 * by these names. Each field copies the R.color id whose name adds the transactions_ prefix.
 */
package uk.co.alviro.creditcard.feature_transactions;

import uk.co.alviro.creditcard.R;

/** The transactions feature's colour ids. */
public final class Colors {
    /**
     * Holds constants only; the private constructor stops instances.
     */
    private Colors() {
    }

    public static final int selectedTab = R.color.transactions_selected_tab;
    public static final int creditAmountColor = R.color.transactions_credit_amount_color;
    public static final int DIALOG_POSITIVE_BUTTON = R.color.transactions_dialog_positive_button;
    public static final int DIALOG_NEGATIVE_BUTTON = R.color.transactions_dialog_negative_button;
    public static final int unselectedTab = R.color.transactions_unselected_tab;
    /**
     * Used as the checked colour of the month filter dialog's radio buttons, while optionTextColor
     * colours their labels.
     */
    public static final int selectedRadioColor = R.color.transactions_selected_radio_color;
    public static final int screenBackground = R.color.transactions_screen_background;
    public static final int refreshIndicator = R.color.transactions_refresh_indicator;
    public static final int pendingAmountColor = R.color.transactions_pending_amount_color;
    public static final int optionTextColor = R.color.transactions_option_text_color;
    public static final int emptyStateText = R.color.transactions_empty_state_text;
    public static final int defaultAmountColor = R.color.transactions_default_amount_color;
    public static final int KellyGreen = R.color.transactions__kelly_green;
}

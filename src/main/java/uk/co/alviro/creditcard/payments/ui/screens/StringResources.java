/*
 * Gives the saved cards screen's strings constant names, each pointing at the pay_cards_ resource
 * with the same tail.
 */
package uk.co.alviro.creditcard.payments.ui.screens;

import uk.co.alviro.creditcard.payments.R;

/** String resource ids of the saved cards screen. */
public final class StringResources {
    private StringResources() {
    }

    /**
     * openMenu is the only field without the paymentCards prefix.
     */
    public static final int openMenu = R.string.pay_cards_open_menu;
    public static final int paymentCardsAmountText = R.string.pay_cards_payment_cards_amount_text;
    /**
     * paymentCardsButtonCaps and paymentCardsButtonCaps2 are separate resources, so each must be
     * changed on its own.
     */
    public static final int paymentCardsButtonCaps = R.string.pay_cards_payment_cards_button_caps;
    public static final int paymentCardsButtonCaps2 = R.string.pay_cards_payment_cards_button_caps2;
    public static final int paymentCardsButtonLabel = R.string.pay_cards_payment_cards_button_label;
    public static final int paymentCardsDetailText = R.string.pay_cards_payment_cards_detail_text;
    public static final int paymentCardsEstimatedBalance = R.string.pay_cards_payment_cards_estimated_balance;
    public static final int paymentCardsFooterText = R.string.pay_cards_payment_cards_footer_text;
    public static final int paymentCardsHint = R.string.pay_cards_payment_cards_hint;
    public static final int paymentCardsIconLabel = R.string.pay_cards_payment_cards_icon_label;
    public static final int paymentCardsSubtitle = R.string.pay_cards_payment_cards_subtitle;
    public static final int paymentCardsTitle = R.string.pay_cards_payment_cards_title;
}

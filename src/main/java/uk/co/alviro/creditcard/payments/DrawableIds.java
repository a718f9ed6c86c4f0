/*
 * Gives the payment screens' icons constant names; some names share one drawable, and several map
 * to drawables without the pay_ prefix.
 */
package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** Drawable resource ids of the card payment screens. */
public final class DrawableIds {
    private DrawableIds() {
    }

    /**
     * cardLogo and ic_credit_card_icon both resolve to pay_ic_credit_card_icon.
     */
    public static final int cardLogo = R.drawable.pay_ic_credit_card_icon;
    public static final int ddInCycleIcon = R.drawable.pay_dd_in_cycle_icon;
    public static final int ddOutOfCycleIcon = R.drawable.pay_dd_out_of_cycle_icon;
    /**
     * error, ic_payment_success and ic_toolbar_back point at ic_error, ic_success and ic_back,
     * whose names differ from the field names.
     */
    public static final int error = R.drawable.ic_error;
    public static final int ic_action_edit = R.drawable.pay_ic_action_edit;
    public static final int ic_amex = R.drawable.pay_ic_amex;
    public static final int ic_check_active = R.drawable.pay_ic_check_active;
    public static final int ic_check_inactive = R.drawable.pay_ic_check_inactive;
    public static final int ic_credit_card_icon = R.drawable.pay_ic_credit_card_icon;
    public static final int ic_delete = R.drawable.pay_ic_delete;
    public static final int ic_green_tick = R.drawable.pay_ic_green_tick;
    public static final int ic_payment_success = R.drawable.ic_success;
    public static final int ic_red_cross = R.drawable.pay_ic_red_cross;
    public static final int ic_toolbar_back = R.drawable.ic_back;
    /**
     * ic_visa and visaLogo are the same ic_visa_flag drawable.
     */
    public static final int ic_visa = R.drawable.ic_visa_flag;
    public static final int ic_warning = R.drawable.pay_ic_warning;
    public static final int mastercardLogo = R.drawable.ic_mastercard;
    public static final int selectAmountIcon = R.drawable.ic_chevron_right;
    public static final int visaLogo = R.drawable.ic_visa_flag;
}

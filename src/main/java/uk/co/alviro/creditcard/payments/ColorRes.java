/*
 * Maps the payment screens' colour names onto their pay_ colour resources, and several names point
 * at the same resource.
 */
package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** Colour resource ids of the card payment screens. */
public final class ColorRes {
    /**
     * Private, so the holder is never instantiated.
     */
    private ColorRes() {
    }

    public static final int button_background = R.color.pay_button_background;
    public static final int button_content = R.color.pay_button_content;
    public static final int continueButtonFillColor = R.color.pay_continue_button_fill;
    public static final int disabled = R.color.pay_disabled;
    public static final int greyDark = R.color.pay_grey_dark;
    public static final int onPrimary = R.color.pay_on_primary;
    public static final int primary = R.color.pay_primary;
    // The older pay screen's promo banner button (ui/main/pay/PayUI.kt).
    public static final int buttonBackground = R.color.pay_button_background;
    public static final int buttonContent = R.color.pay_button_content;
    public static final int buttonDisabledContent = R.color.pay_disabled;
}

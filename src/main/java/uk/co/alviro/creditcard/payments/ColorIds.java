package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** Colour resource ids of the payment confirmation screen. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int LoadingIndicator = R.color.pay_loading_indicator;
}

package uk.co.alviro.feature_faster_payments;

/** View ids of the faster payment layouts. */
public final class FasterPaymentIds {
    private FasterPaymentIds() {
    }

    public static final int layout = R.id.layout;
    public static final int checkImage = R.id.checkImage;
    public static final int title = R.id.title;
    public static final int description = R.id.description;
    public static final int information = R.id.information;
    public static final int payment_amount_icon = R.id.payment_amount_icon;
    public static final int payment_amount_continue_button = R.id.payment_amount_continue_button;
    public static final int payment_amount_divider = R.id.payment_amount_divider;
    public static final int payment_amount_title = R.id.payment_amount_title;
    public static final int payment_amount_description = R.id.payment_amount_description;
    public static final int payment_amount_cancel_button = R.id.payment_amount_cancel_button;
    public static final int payment_amount_close = R.id.payment_amount_close;
}

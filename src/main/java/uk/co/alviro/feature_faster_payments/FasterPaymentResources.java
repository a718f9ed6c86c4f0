package uk.co.alviro.feature_faster_payments;

/** Style resource ids of the faster payment screens. */
public final class FasterPaymentResources {
    private FasterPaymentResources() {
    }

    public static final int FasterPaymentInfo2 = R.style.FasterPaymentInfo2;
}

package uk.co.alviro.feature_faster_payments;

/** The activity component's entry that BaseFasterPaymentActivity casts its component to, once per activity. */
public interface ElvaRaInjector {
    void inject(FasterPaymentActivity activity);
}

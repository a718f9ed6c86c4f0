package uk.co.alviro.feature_faster_payments.result;

/**
 * Called from FasterPaymentResultActivityBase.inject, at most once per activity instance.
 */
public interface FasterPaymentResultInjector {
	public abstract void injectFasterPaymentResultActivity(FasterPaymentResultActivity activity);
}

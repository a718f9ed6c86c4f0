package uk.co.alviro.feature_faster_payments.fragments;

/**
 * Receives the fragment whose fields are filled in place; nothing is returned.
 */
public interface ConfirmPaymentFragmentInjector {
    /**
     * @param fragment the target into which dependencies will be injected
     */
    public abstract void injectConfirmPaymentFragment(FPConfirmPaymentFragment fragment);
}

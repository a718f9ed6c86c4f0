package uk.co.alviro.creditcard.feature_start_up.closure;

public interface ClosureInjector {
    /**
     * Implemented by the object generatedComponent() returns. injectIfNeeded calls it once per ClosureActivity.
     */
    void injectActivity(ClosureActivity appCompatActivity);
}

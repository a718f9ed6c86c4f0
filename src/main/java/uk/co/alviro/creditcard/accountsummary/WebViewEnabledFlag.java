package uk.co.alviro.creditcard.accountsummary;

public abstract class WebViewEnabledFlag {
    /**
     * Always returns true, so callers checking it always take the enabled path.
     */
    public static boolean isEnabled() {
        return true;
    }
}

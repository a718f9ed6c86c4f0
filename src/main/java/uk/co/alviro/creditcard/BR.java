package uk.co.alviro.creditcard;

/**
 * Data-binding ids of the account interstitial's bound properties, as the data-binding compiler
 * numbers them (0 is "all properties").
 */
public class BR {
    public static final int _all = 0;
    public static final int bodyHtml = 1;
    public static final int headerHtml = 2;
    public static final int primaryButtonText = 3;
    public static final int secondaryButtonText = 4;
    public static final int showPrimaryButton = 5;
    public static final int showSecondaryButton = 6;
    public static final int subHeaderHtml = 7;
    public static final int tertiaryButtonText = 8;
}

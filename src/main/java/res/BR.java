/*
 * Maps each bound property name to a fixed int key, from 0 through 26, with no gaps and no
 * repeats. Because every field is static final, the Java compiler copies each value into the code
 * that reads it, so a changed number takes effect there only after that code is rebuilt.
 */
package res;

/**
 * Data-binding ids of the bound model properties, as the data-binding compiler numbers them (0 is
 * "all properties").
 */
public class BR {
    public static final int _all = 0;
    /**
     * Keys 1 through 24 run in alphabetical order of their names, from bodyText to viewModel.
     */
    public static final int bodyText = 1;
    public static final int cardImage = 2;
    public static final int cardLastFourNumber = 3;
    public static final int cardTextColor = 4;
    public static final int errorImage = 5;
    public static final int iconResId = 6;
    public static final int overlayImage = 7;
    public static final int pleaseVerifyTransaction = 8;
    public static final int positiveButtonTextContentDescriptionResId = 9;
    public static final int positiveButtonTextResId = 10;
    public static final int psd2MerchantName = 11;
    public static final int psd2MerchantUrl = 12;
    public static final int showBackButton = 13;
    public static final int showErrorImage = 14;
    public static final int showNegativeButton = 15;
    public static final int showOverlayImage = 16;
    public static final int showPositiveButton = 17;
    public static final int showReturnButton = 18;
    public static final int showReturnToRetailerButton = 19;
    public static final int state = 20;
    public static final int titleText = 21;
    public static final int transactionAmount = 22;
    public static final int transactionDate = 23;
    public static final int viewModel = 24;
    /**
     * cardArtUIModel and payBannerUIModel come after viewModel as 25 and 26, so they fall outside
     * the alphabetical run above.
     */
    public static final int cardArtUIModel = 25;
    public static final int payBannerUIModel = 26;
}

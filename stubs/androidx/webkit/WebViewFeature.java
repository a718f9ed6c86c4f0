package androidx.webkit;

import android.os.Build;

/**
 * Stand-in for androidx.webkit's WebViewFeature (the androidx webkit library is not served by any registry): the
 * member the in-app web dialog calls. A feature is supported when the platform's WebView has it.
 */
public final class WebViewFeature {
    public static final String START_SAFE_BROWSING = "START_SAFE_BROWSING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return START_SAFE_BROWSING.equals(feature) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}

package androidx.webkit;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Stand-in for androidx.webkit's WebViewCompat (the androidx webkit library is not served by any registry): the
 * member the in-app web dialog calls, handed to the platform's WebView.
 */
public final class WebViewCompat {
    private WebViewCompat() {
    }

    public static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}

/*
 * Routes a WebView's navigation, request and error events to a host callback. While
 * redirectPending is set, every navigation goes to handleRedirect. It records any redirect_uri
 * query parameter and reports the first URL that matches that URI or leaves the listed domains,
 * then clears the flag. After that, tel:, mailto:, brand-lending and custom-scheme links go to the
 * callback instead of loading. Each request URL is added to a synchronized list, and the error
 * handlers pass that list to the logger only when history logging is enabled. After each page
 * finishes, a script defining notifyApp and nativeCallback is loaded into the page.
 */
package uk.co.alviro.creditcard.core.ui.webview

import analytics.Analytics
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger2
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import java.net.URLDecoder
import java.util.Collections

class AppWebViewClient(
    private val entryPointUrl: String,
    private val brand: String,
    private var redirectPending: Boolean,
    private val logger: Logger2,
    private val callback: WebViewCallback,
    private val permissionsProvider: PermissionsProvider,
    private val analytics: Analytics,
) : WebViewClient() {
    companion object {
        /**
         * A host counts as listed when it equals an entry or ends with a dot plus one. So
         * "login.issuer-one.example" is listed, but "notissuer-one.example" is not.
         */
        private val externalWebsites = listOf("issuer-one.example", "issuer-two.example", "issuer-three.example")
    }

    /**
     * WebView calls shouldInterceptRequest on a background thread, so the list is synchronized;
     * nothing in this class ever clears it.
     */
    private val interceptedRequests = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Iterating a synchronizedList needs its own lock, so the copy is taken inside synchronized.
     * Returning an empty list keeps URLs out of the error logs when history logging is off.
     */
    private val visibleRequestLog: List<String>
        get() = if (permissionsProvider.isWebviewUrlHistoryLoggingEnabled()) synchronized(interceptedRequests) { interceptedRequests.toList() } else emptyList()

    /**
     * The two page functions forward an optional argument to a page object named nativeBridge, so
     * calls only succeed if such an object is exposed to the page.
     */
    private val injectedScript =
        "javascript: " +
            "function notifyApp(param = null) { nativeBridge.bridgeNotifyApp(param) }; " +
            " function nativeCallback(param = null) { nativeBridge.bridgeNativeCallback(param) }; "

    /**
     * Stays empty until a URL carries redirect_uri; later URLs without the parameter keep the last
     * captured value.
     */
    private var redirectUri: String = ""

    // Remembers the redirect_uri query parameter of the URL, if present, so redirects to it can be detected.
    private fun captureRedirectUri(url: String) {
        val queryParameter =
            Uri.parse(
                java.net.URLDecoder
                    .decode(url, "UTF-8"),
            ).getQueryParameter("redirect_uri") ?: ""
        if (queryParameter.isNotBlank()) {
            redirectUri = queryParameter
        }
    }

    private fun handleRedirect(url: String): Boolean {
        captureRedirectUri(url)
        return if (isRedirectTarget(url)) {
            callback.onRedirect(url)
            // Clearing the flag makes onRedirect fire once; this class never sets it back to true.
            redirectPending = false
            true
        } else {
            false
        }
    }

    // True when the URL's host is neither one of the listed domains nor a subdomain of one, or when the URL cannot be parsed.
    fun isExternalHost(url: String): Boolean =
        try {
            val host =
                Uri
                    .parse(URLDecoder.decode(url, "UTF-8"))
                    .host
                    ?.lowercase() ?: ""
            // An empty host, for example from a tel: URL, matches no entry and so counts as
            // external.
            externalWebsites.none { domain -> host == domain || host.endsWith(".$domain") }
        } catch (e: Exception) {
            // URLDecoder.decode throws on malformed escapes such as "%zz", so such URLs count as
            // external.
            true
        }

    // Returns true if the URL starts with the captured redirect URI, or if its host is not one of the listed domains.
    fun isRedirectTarget(urlToLoad: String): Boolean =
        redirectUri.isNotBlank() && urlToLoad.startsWith(redirectUri) ||
            isExternalHost(urlToLoad.lowercase())

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        callback.onLoadFinished()
        super.onPageFinished(view, url)
        // Injected after every page finish, so the functions are defined again on each new page.
        view?.loadUrl(injectedScript)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        callback.onLoadStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // Every failed resource is logged here, subresources included, but only main-frame
        // failures reach onMainFrameError.
        analytics.log(
            LogType.ERROR,
            "Error Code: ${error?.errorCode} ${request?.method} " +
                "Request Url: ${request?.url} Desc: ${error?.description} ",
        )

        if (request != null && request.isForMainFrame) {
            callback.onMainFrameError(error?.errorCode ?: 0)
        }
        this.logger.logWebResourceError(
            entryPointUrl,
            request,
            error?.errorCode ?: 0,
            visibleRequestLog,
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, response)
        // WebView reports HTTP errors here for status codes of 400 and above.
        analytics.log(
            LogType.ERROR,
            "Status Code: ${response?.statusCode} ${request?.method} " +
                "Request Url: ${request?.url} Reason Phrase: ${response?.reasonPhrase} ",
        )

        if (request != null && request.isForMainFrame) {
            // A main-frame 404 is passed as 404, while a failing image in that page is only
            // logged.
            callback.onMainFrameError(response?.statusCode ?: 0)
        }
        this.logger.logHttpError(
            entryPointUrl,
            request,
            response?.statusCode ?: 0,
            visibleRequestLog,
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        try {
            request?.let {
                interceptedRequests.add(request.url.toString())
            }
        } catch (e: Exception) {
            // A failure to record a URL is logged and does not stop the request.
            logger.logException(e)
        }
        // The base implementation returns null, so the WebView always loads the response itself.
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url.toString()
        // While a redirect is pending, none of the scheme checks below run; false lets the WebView
        // load the URL.
        if (redirectPending) return handleRedirect(url)
        // The checks match anywhere in the URL, so their order decides the result: a URL
        // containing both "tel:" and "mailto:" dials.
        if (url.contains("tel:")) {
            callback.dialPhone(url)
            return true
        }
        if (url.contains("mailto:")) {
            callback.openEmail(url)
            return true
        }
        if (url.contains("${brand}lending.example")) {
            callback.openLink(url, true)
            return true
        }
        if (url.contains("mobilelink://")) {
            callback.openLink(url, false)
            return true
        }
        if (url.contains("mobilinkhttps://")) {
            callback.openLink(url.replace("mobilinkhttps://", "https://"), true)
            return true
        }
        if (url.contains("mobilinkhttp://")) {
            callback.openLink(url.replace("mobilinkhttp://", "http://"), true)
            return true
        }
        // The base method returns false, so the WebView loads any URL that none of the checks
        // above claimed.
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The load callbacks default to no-ops; the other methods must be implemented by the host.
     */
    interface WebViewCallback {
        fun onLoadStarted() {}
        fun onLoadFinished() {}
        fun openLink(
            url: String,
            external: Boolean,
        )

        fun openEmail(url: String)
        fun dialPhone(url: String)
        fun onMainFrameError(errorCode: Int);
        fun onRedirect(redirectUrl: String)
    }
}

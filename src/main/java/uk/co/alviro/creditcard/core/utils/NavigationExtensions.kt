package uk.co.alviro.creditcard.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import android.content.Intent
import android.net.Uri
import strings.Strings

fun Context.openExternalBrowser(url: String, flags: Int? = null, init: Intent.() -> Unit = {}) {
    val intent = Intent(Intent.ACTION_VIEW)
    flags?.let(intent::addFlags)
    intent.init()
    // Set after init, so the caller's block cannot replace the URL.
    intent.data = Uri.parse(url)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showNegativeConfirmationDialog(
            Strings.openBrowserErrorMessage,
            null,
            Strings.openBrowserErrorButton,
            null
        )
    }
}

fun Context.openMarketLink(url: String, flags: Int? = null, init: Intent.() -> Unit = {}) {
    val intent = Intent(Intent.ACTION_VIEW)
    flags?.let(intent::addFlags)
    intent.init()
    intent.data = Uri.parse(url)
    // ActivityNotFoundException is not caught here and reaches the caller.
    startActivity(intent)
}

/** Opens [url] in the app's own web view screen; the page needs no sign-in token. */
fun Context.openInAppBrowser(url: String) = WebViewActivity.start(this, url, "", authRequired = false)

/** The form that takes the context as its first argument. */
fun openExternalBrowser(context: Context, url: String) = context.openExternalBrowser(url)

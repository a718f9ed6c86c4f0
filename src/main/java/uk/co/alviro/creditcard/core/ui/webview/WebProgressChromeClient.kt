/*
 * Mirrors WebView load progress on a progress bar and a swipe-refresh spinner, and turns
 * file-chooser requests into an activity launch. onShowFileChooser starts the picker through the
 * launcher, allowing multiple selection. It then hands the WebView's filePathCallback to the host
 * lambda, so whoever handles the launcher's result can deliver the chosen URIs.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.ContentLoadingProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WebProgressChromeClient(
    private val progressBar: ContentLoadingProgressBar,
    private val swipeRefreshLayout: SwipeRefreshLayout,
    private val uploadLauncher: ActivityResultLauncher<Intent>,
    private val callback: (ValueCallback<Array<Uri>>?) -> Unit,
) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView?,
        progress: Int,
    ) {
        super.onProgressChanged(view, progress)
        // Any value below 100, such as 40, shows both indicators and moves the bar to 40. Exactly
        // 100 hides both.
        if (progress < 100) {
            if (!progressBar.isShown) progressBar.show()
            if (!swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = true
        }
        progressBar.setProgress(progress, true)
        if (progress == 100) {
            progressBar.hide()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Multiple selection is requested whatever mode the page asked for.
        uploadLauncher.launch(fileChooserParams.createIntent().apply { putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) })
        callback(filePathCallback)
        // Returning true tells the WebView that this client will handle filePathCallback.
        return true
    }
}

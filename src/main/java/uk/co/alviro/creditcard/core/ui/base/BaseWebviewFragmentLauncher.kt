package uk.co.alviro.creditcard.core.ui.base

import androidx.fragment.app.FragmentManager
import common.WebviewFragmentType
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment

/**
 * Opens a web page in the web view fragment over a screen: the page goes into the view
 * R.id.container of the screen whose fragment manager is given, and Back closes it. An internal
 * page loads with the customer's session.
 */
class BaseWebviewFragmentLauncher {
    fun launch(
        fragmentManager: FragmentManager,
        webviewFragmentType: WebviewFragmentType,
        url: String,
        webViewTitle: String,
        isInternalUrl: Boolean
    ) {
        fragmentManager.beginTransaction()
            .add(R.id.container, WebViewFragment.newInstance(url, webViewTitle, authRequired = isInternalUrl))
            .addToBackStack(webviewFragmentType.name)
            .commit()
    }
}

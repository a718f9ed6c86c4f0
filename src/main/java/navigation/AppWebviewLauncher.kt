package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Opens a page of the brand's website (the remote config's base URL and the page's relative URL):
 * inside the servicing shell when the screen is hosted there, else in the app's own web view
 * screen, through the navigator, with the signed-in session.
 */
class AppWebviewLauncher(private val navigator: AppNavigator) : WebviewLauncher {
    override fun launch(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        menu: Int?,
        menuActions: Map<String, Any>
    ) {
        if (activity is OrionServicingActivity) {
            activity.openWebView(title, baseUrl + relativeUrl, menu, menuActions)
            return
        }
        navigator.navigateTo(
            activity,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf("url" to baseUrl + relativeUrl, "title" to title, "EXTRA_REQUIRES_AUTH" to true)
        )
    }
}

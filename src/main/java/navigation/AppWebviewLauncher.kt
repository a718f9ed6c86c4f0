package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Opens a page of the brand's website (the remote config's base URL and the page's relative URL)
 * in the app's own web view screen, through the navigator, with the signed-in session.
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
        navigator.navigateTo(
            activity,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf("url" to baseUrl + relativeUrl, "title" to title, "EXTRA_REQUIRES_AUTH" to true)
        )
    }
}

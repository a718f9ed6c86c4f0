package navigation

import androidx.fragment.app.FragmentActivity

/** Opens a page of the brand's website in the app's own web view. */
interface WebviewLauncher {
    fun launch(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        menu: Int?,
        menuActions: Map<String, Any>
    )
}

/*
 * Swaps a new WebViewFragment, built from the given url, title and auth flag, into the given
 * container with custom enter, exit and pop animations. The unnamed back-stack entry lets a back
 * press undo the replace, restoring the previous fragment with the pop animations.
 */
package uk.co.alviro.creditcard.ui.webview

import androidx.fragment.app.FragmentManager
import resources.AnimationResources
import uk.co.alviro.creditcard.core.ui.base.FragmentNavigator
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment

/**
 * open fragments
 */

class WebViewFragmentNavigator : FragmentNavigator {

    /**
     * open webview
     */
    override fun openWebView(fragmentManager: FragmentManager, containerId: Int, url: String, title: String, authRequired: Boolean) {
        fragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimationResources.enter,
                AnimationResources.exit,
                AnimationResources.popEnter,
                AnimationResources.popExit
            )
            .replace(containerId, WebViewFragment.newInstance(url, title, authRequired))
            .addToBackStack(null)
            .commit()
    }
}

package uk.co.alviro.creditcard.core.ui.base

import androidx.fragment.app.FragmentManager

/** Opens screens as fragments in a container of the current screen. */
interface FragmentNavigator {
    fun openWebView(fragmentManager: FragmentManager, containerId: Int, url: String, title: String, authRequired: Boolean)
}

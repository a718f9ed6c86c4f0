/*
 * Implements EnvironmentConfiguration with no menu content. It reports itself enabled, treats
 * every section item as hidden and builds empty menus. createFragment has only an else branch, so
 * any item passed to it throws IllegalStateException.
 */
package uk.co.alviro.creditcard.app

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.config.EnvironmentConfiguration
import permission.RemoteConfig
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.more.MenuItemList

class MoreFragmentFactory(private val remoteConfig: RemoteConfig) : EnvironmentConfiguration {

    override fun isEnabled(): Boolean {
        return true
    }

    /** An empty callback from a web page leaves the web view open. */
    override fun shouldFinishOnEmptyCallback(): Boolean = false

    override fun createFragment(item: SectionItem): Fragment = when (item) {
            else -> error("Unknown item [$item].")
        }

    /**
     * Ignores the SMS flag and resources, and uses the remoteConfig argument rather than the
     * constructor's field.
     */
    fun createMoreScreen(isSmsVerificationEnabled: Boolean, resources: Resources, remoteConfig: RemoteConfig): MenuItemList {
        return MenuItemList(arrayListOf(), remoteConfig)
    }

    override fun isItemVisible(item: SectionItem): Boolean {
        return when (item) {
            else -> false
        }
    }
}

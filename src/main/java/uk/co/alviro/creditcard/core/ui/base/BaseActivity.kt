package uk.co.alviro.creditcard.core.ui.base

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The base of the app's full screens: [BaseHiltActivity]'s auth, chat and server-event handling,
 * view models from the injected factory, and whether the screen shows the app's toolbar.
 */
abstract class BaseActivity : ViewModelActivity() {

    val appNavigator: AppNavigator
        get() = navigator

    /** False for screens that draw their own top bar. */
    open fun showsToolbar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showsToolbar()) showActionBarIfHidden() else hideActionBarIfShown()
    }

    fun openChat() = startAuthenticatedChat()
}

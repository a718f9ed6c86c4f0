package uk.co.alviro.creditcard.library_deeplink

import chat.ChatProvider.ChatState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

/**
 * The base of the screen that receives the app's deep links: it opens no content of its own, hands
 * each link on and closes.
 */
abstract class DeepLinkBaseActivity : BaseActivity() {

    /** True when the screen hides the app's toolbar. */
    abstract fun shouldHideNavigation(): Boolean

    override fun showsToolbar() = !shouldHideNavigation()

    /** The customer asked to leave the screen. */
    abstract fun onFinishRequested()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onFinishRequested()

    /** A chat action waits for the screen before the conversation begins. */
    open fun onErrorState(state: ChatState.PendingAction) = super.performActionBeforeChatBegins(state)

    override fun performActionBeforeChatBegins(state: ChatState.PendingAction) = onErrorState(state)

    /** Starts the screen again with its link, which checks the sign-in afresh. */
    fun reopenActivity() {
        startActivity(intent)
        finish()
    }
}

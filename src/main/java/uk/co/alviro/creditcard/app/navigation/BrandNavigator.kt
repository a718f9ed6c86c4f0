package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.FragmentManager
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment

/**
 * The brand's own screens that the navigators hand over to: the chat for a customer who is not
 * signed in, shown as a sheet over the current screen.
 */
class BrandNavigator {

    private var chat: UnAuthenticatedChatFragment? = null

    /** Shows the chat sheet with the engagement attribute, if any; without a fragment manager nothing shows. */
    fun openChat(engagementAttribute: String?, fragmentManager: FragmentManager?, tag: String?) {
        val manager = fragmentManager ?: return
        val sheet = UnAuthenticatedChatFragment.newInstance(engagementAttribute)
        chat = sheet
        sheet.show(manager, tag)
    }

    /** Closes the chat sheet opened from here, if it still shows. */
    fun clear() {
        chat?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        chat = null
    }
}

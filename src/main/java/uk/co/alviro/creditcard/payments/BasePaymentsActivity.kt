package uk.co.alviro.creditcard.payments

import uk.co.alviro.creditcard.core.ui.base.BaseActivity

/**
 * The base of the card payment screen: the app's full-screen base (injection, auth and chat
 * handling, the navigator). The payment screens draw their own top bar, so the app's is hidden.
 */
abstract class BasePaymentsActivity : BaseActivity() {

    /** False: the payment screens bring their own toolbar and bottom bar. */
    open fun shouldShowBottomBar(): Boolean = false

    override fun showsToolbar(): Boolean = shouldShowBottomBar()
}

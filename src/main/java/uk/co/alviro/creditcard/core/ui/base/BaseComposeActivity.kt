package uk.co.alviro.creditcard.core.ui.base

/** The base of a full screen drawn in Compose; [hasToolbar] says whether it keeps the app's toolbar. */
abstract class BaseComposeActivity : BaseActivity() {
    open val hasToolbar: Boolean
        get() = true

    override fun showsToolbar(): Boolean = hasToolbar
}

package uk.co.alviro.creditcard.core.ui.base

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import statelistener.RootStateListener
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * The base of the servicing screens' fragments: [BaseHiltFragment]'s injection, dialogs and back
 * handling; the fragment tells the host which servicing state it shows.
 */
abstract class BaseFragment : BaseHiltFragment() {

    lateinit var bipStateRegister: RootStateListener

    /** Whether the screen opens on its statements rather than its transactions. */
    open val isOpenStatementByDefault: Boolean
        get() = false

    /** False for screens that cover what lies below them with the theme's background. */
    open val isTransparentBackground: Boolean
        get() = true

    /** Runs once the view is created, before the back-stack listener is registered. */
    protected abstract fun onSetupComplete()

    override fun initViews() = onSetupComplete()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isTransparentBackground) {
            val background = TypedValue()
            if (requireContext().theme.resolveAttribute(android.R.attr.colorBackground, background, true)) {
                view.setBackgroundColor(background.data)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /** Whether the user sees the fragment now: it is added and not hidden. */
    val isInteractive: Boolean
        get() = isAdded && !isHidden

    /** Called as the fragment comes into the user's sight. */
    protected open fun onVisible() {}

    /** Called as the fragment leaves the user's sight. */
    protected open fun onHidden() {}

    fun setOrionState(state: OrionState) {
        bipStateRegister.onStateChanged(activity, state)
    }
}

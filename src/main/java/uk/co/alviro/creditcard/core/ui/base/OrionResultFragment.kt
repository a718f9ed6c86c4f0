/*
 * Adds state-driven toolbar back handling to BaseHiltFragment, forwards state changes to the root
 * state listener, and can listen for fragment results. The back arrow is on when child fragments
 * are stacked, or when the provider's OrionState for this fragment has a back state and the
 * service checker allows back navigation.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.os.Bundle
import app.viewmodel.PermissionChecker
import eventbus.BusPayload
import eventbus.EventBus
import navigation.NavigationFactory
import statelistener.RootStateListener as BipStateRegister
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Counterpart of [OrionStateFragment] built on [BaseHiltFragment] that can also listen for
 * fragment results.
 */
abstract class OrionResultFragment : BaseHiltFragment() {

    lateinit var bipStateRegister: BipStateRegister

    lateinit var orionStateProvider: NavigationFactory

    /**
     * Re-read on every access. It is false when the provider has no state for this fragment,
     * because null == true is false.
     */
    private val canNavigateBack: Boolean
        get() {
            val orionState = getCurrentState()
            return orionState?.hasBackState() == true && serviceChecker.isBackNavigationEnabled()
        }

    private fun getCurrentState(): OrionState? = orionStateProvider.stateOf(this)

    /**
     * Call only once the view exists: viewLifecycleOwner throws before then, and the listener is
     * removed when the view is destroyed.
     */
    fun registerResultListener(onRecoverableError: (Bundle) -> Unit) {
        // Listens for results posted to the parent fragment manager under this fragment's request key
        parentFragmentManager.setFragmentResultListener(
            PermissionChecker.requestKey(this),
            viewLifecycleOwner
        ) { _, result ->
            onRecoverableError(result)
        }
    }

    fun updateOrionState(orionState: OrionState) {
        bipStateRegister.onStateChanged(activity, orionState)
    }

    /**
     * Runs once, right after the back stack listener is added. It only ever turns back on, so a
     * state without back leaves the toolbar as the host set it.
     */
    override fun onBackStateUpdated() {
        if (canNavigateBack) {
            EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, BusPayload(true))
            setToolbarTitle(getToolbarTitle())
        }
    }

    override fun isToolbarBackEnabled(): Boolean {
        return hasChildFragments() || canNavigateBack
    }
}

/*
 * Gives a ViewModelFragment the same toolbar back rules as OrionResultFragment. Back is on when
 * child fragments are stacked, or when the provider's OrionState has a back state and back
 * navigation is enabled.
 */
package uk.co.alviro.creditcard.core.ui.base

import eventbus.BusPayload
import eventbus.EventBus
import navigation.NavigationFactory
import statelistener.RootStateListener
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * [ViewModelFragment] that uses its [OrionState] to drive toolbar back navigation and can
 * register state changes.
 */
abstract class OrionStateFragment : ViewModelFragment() {

    lateinit var bipStateRegister: RootStateListener

    lateinit var orionStateProvider: NavigationFactory

    private val canNavigateBack: Boolean
        get() {
            val orionState = getCurrentState()
            return orionState?.hasBackState() == true && serviceChecker.isBackNavigationEnabled()
        }

    private fun getCurrentState(): OrionState? = orionStateProvider.stateOf(this)

    /**
     * Passes the activity, which is null if the fragment is detached, to the root state listener.
     */
    fun updateOrionState(orionState: OrionState) {
        bipStateRegister.onStateChanged(activity, orionState)
    }

    /**
     * Runs when the view is created, so a state that allows back sets the title straight away.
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

/*
 * Forwards each reported state change to OrionServicingActivity's setCurrentState. Null activities
 * and other activity types are ignored.
 */
package uk.co.alviro.creditcard.bip

import androidx.fragment.app.FragmentActivity
import statelistener.RootStateListener
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

class OrionStateListener : RootStateListener {
    override fun onStateChanged(activity: FragmentActivity?, state: OrionState) {
        if (activity is OrionServicingActivity) activity.setCurrentState(state)
    }
}

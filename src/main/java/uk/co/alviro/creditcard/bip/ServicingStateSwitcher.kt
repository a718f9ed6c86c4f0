package uk.co.alviro.creditcard.bip

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import state.StateSwitcher
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Moves the servicing shell to a state's screen; a screen hosted elsewhere has no servicing states to move to. */
class ServicingStateSwitcher : StateSwitcher {
    override fun switchToState(state: OrionState, options: Bundle?, isInitialFragment: Boolean, activity: FragmentActivity) {
        (activity as? OrionServicingActivity)?.navigateTo(state, options, isInitialFragment = isInitialFragment)
    }
}

package state

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Moves the servicing shell to one of its screens. */
interface StateSwitcher {
    fun switchToState(state: OrionState, options: Bundle?, isInitialFragment: Boolean, activity: FragmentActivity)
}

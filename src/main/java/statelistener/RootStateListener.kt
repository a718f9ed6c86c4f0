package statelistener

import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Told each servicing screen's state as a fragment shows it, so the host activity can follow it. */
interface RootStateListener {
    fun onStateChanged(activity: FragmentActivity?, state: OrionState)
}

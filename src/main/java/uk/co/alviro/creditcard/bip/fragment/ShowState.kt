package uk.co.alviro.creditcard.bip.fragment

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Tells the servicing shell which state the screen shows, as the Orion screens' state register does. */
internal fun Fragment.showState(state: OrionState) = OrionStateListener().onStateChanged(activity, state)

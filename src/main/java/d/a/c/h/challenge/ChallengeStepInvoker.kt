/*
 * Function object that ignores its argument and logs the challenge state and index under
 * CHALLENGE; the cast throws unless state is ChallengeData.
 */
package d.a.c.h.challenge

import sdk.internal.core.Logger2
import sdk.internal.core.data.model.ChallengeData
import sdk.internal.core.data.model.ChallengeState
import sdk.internal.core.logging.event.LogCategory

class ChallengeStepInvoker(val state: ChallengeState, val index: Int) : (LayoutChangeListener.Companion) -> Unit {

    override fun invoke(o: LayoutChangeListener.Companion) {
        Logger2.logChallenge(state as ChallengeData, index, LogCategory.CHALLENGE)
    }
}

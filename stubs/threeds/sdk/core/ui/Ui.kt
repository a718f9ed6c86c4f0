// Stand-ins for the 3-D Secure vendor SDK's challenge screen wiring (outside code that can't be had):
// state changes go to the screen; an error ends it with that error.
package threeds.sdk.core.ui

import androidx.lifecycle.Observer
import app.challenge.viewmodel.ChallengeState
import app.challenge.viewmodel.ChallengeStatus
import com.garvatro.threeds.ui.Checkout3DSActivity

internal class ChallengeStateObserver(private val activity: Checkout3DSActivity) : Observer<ChallengeState> {
    override fun onChanged(value: ChallengeState) = activity.handleState(value)
}

internal class ChallengeStatusObserver(private val activity: Checkout3DSActivity) : Observer<ChallengeStatus> {
    override fun onChanged(value: ChallengeStatus) {
        if (value == ChallengeStatus.Idle) activity.binding.progressOverlay.visibility = android.view.View.GONE
    }
}

internal class ChallengeRequiredAction(private val activity: Checkout3DSActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.scrollView.visibility = android.view.View.VISIBLE
    }
}

internal class ErrorAction(private val activity: Checkout3DSActivity, private val state: ChallengeState.ErrorState) : () -> Unit {
    override fun invoke() = activity.finishWithResult(state.error)
}

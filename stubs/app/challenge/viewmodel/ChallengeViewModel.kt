// Stand-in for the 3-D Secure vendor SDK's challenge screen model (outside code that can't be had):
// the screen's state and status, and the cancel step.
package app.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.UICustomization
import sdk.threeds.core.challenge.model.ChallengeData
import sdk.threeds.core.data.ChallengeStore
import sdk.threeds.core.domain.ChallengeInteractor
import sdk.threeds.core.domain.ChallengeNavigator
import sdk.threeds.core.domain.ChallengeRequestParams
import sdk.threeds.core.domain.ChallengeResultHandler
import java.util.Locale

/**
 * The challenge model starts its state as ProcessingState with the given challenge data and
 * isInitial true, and its status as InProgress. onCancelRequested only sets the status to
 * Cancelling; sendCancellation writes "cancelled" into the event store's value.
 */
sealed class ChallengeState {
    data object Initial : ChallengeState()
    data class ProcessingState(val challengeData: ChallengeData?, val isInitial: Boolean) : ChallengeState()
    data object ChallengeRequiredState : ChallengeState()
    data class ErrorState(val error: AuthenticationError) : ChallengeState()
}

enum class ChallengeStatus { Idle, InProgress, Cancelling }

class ChallengeViewModel(
    val uiCustomization: UICustomization?,
    uiLocale: Locale,
    val challengeData: ChallengeData?,
    val challengeRequestParams: ChallengeRequestParams,
    val challengeInteractor: ChallengeInteractor,
    val challengeNavigator: ChallengeNavigator,
    val challengeResultHandler: ChallengeResultHandler,
    val challengeStateStore: ChallengeStore,
    val challengeEventStore: ChallengeStore,
    val animationDelay: Long,
    val challengeRemainingDelay: Long,
    val challengeExpiredMillis: Long
) : ViewModel() {
    val locale: Locale = uiLocale
    val state = MutableLiveData<ChallengeState>(ChallengeState.ProcessingState(challengeData, true))
    val status = MutableLiveData(ChallengeStatus.InProgress)

    fun onCancelRequested() {
        status.value = ChallengeStatus.Cancelling
    }

    suspend fun sendCancellation() {
        challengeEventStore.value = "cancelled"
    }
}

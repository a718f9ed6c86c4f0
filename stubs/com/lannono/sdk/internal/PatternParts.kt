package com.lannono.sdk.internal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.authentication.ui.pattern.PatternState

/*
 * Stand-ins for the Callsign SDK's pattern screen core (vendor code that can't be had): the view model,
 * authenticator, settings and help dialog that PatternAuthFragment calls and that no bundled file holds. Called
 * members only; each does the plain work its callers expect.
 */

/** The pattern screen names the requirement it is made for an AuthListener. */
typealias AuthListener = AuthChallenge

/** A step of the drawn pattern is a dot of the grid: its key the row, its value the column. */
typealias PatternStep = PatternDot

val PatternStep.key: Int
    get() = row

val PatternStep.value: Int
    get() = column

/** The SDK's host screen, which the pattern screen names AuthDisplayState. */
internal typealias AuthDisplayState = DisplayState

/** The pattern screen's factory is the SDK's hub: its logger, UI presenter and dialogs. */
internal object AuthUiFactory {
    val authUiFactory: SdkComponent
        get() = SdkComponent.instance()
}

internal val SdkComponent.logger: InternalLogger
    get() = createLogger()

internal val SdkComponent.uiPresenter: UiPresenter
    get() = createPresenter()

/** The host screen's dialogs, the same helper the host screen itself takes from the hub. */
internal fun SdkComponent.getDialogHelper(activity: AuthDisplayState): DialogHelper = errorDialogs(activity)

/** Takes the dots of a pattern as they are drawn, and the pattern once it is accepted. */
interface PatternStepHandler {
    fun onPatternStart()

    fun onFirstStep(row: Int, column: Int)

    fun onStep(row: Int, column: Int)

    fun onPatternAccepted()
}

/** An authenticator that takes a drawn pattern; [checkAuthenticator] takes the user's forgotten pattern. */
interface PatternAuthenticator : RequirementHandler, PatternStepHandler {
    fun checkAuthenticator()
}

/** The pattern screen's settings: its title, subtitle and button, and whether it enrolls or verifies a pattern. */
@kotlinx.parcelize.Parcelize
class PatternConfig(
    val title: String?,
    val subtitleRes: Int,
    val subtitleArg: String?,
    val buttonTextRes: Int,
    val isEnrollment: Boolean,
    val isVerification: Boolean,
) : android.os.Parcelable

/**
 * The pattern screen's view model: checks each drawn pattern (long enough; on enrollment, drawn twice alike) and
 * hands the steps to the authenticator.
 */
class PatternViewModel(val authCallbacks: BehaviorTracker, val stepHandler: PatternAuthenticator) : ViewModel() {
    val state = androidx.lifecycle.MutableLiveData<PatternState>()
    private var firstPattern: List<PatternStep>? = null

    /** Whether the pattern counts; the state tells why not. */
    fun validateSteps(steps: List<PatternStep>, isEnrollment: Boolean): Boolean {
        if (steps.size < MIN_STEPS) {
            state.value = PatternState.NOT_LONG_ENOUGH
            return false
        }
        if (!isEnrollment) return true
        val first = firstPattern
        if (first == null) {
            firstPattern = steps.toList()
            state.value = PatternState.CONFIRM
            return false
        }
        firstPattern = null
        if (first != steps) {
            state.value = PatternState.DOES_NOT_MATCH
            return false
        }
        return true
    }

    /** Starts the entry over. */
    fun onRetry() {
        firstPattern = null
        state.value = PatternState.IDLE
    }

    companion object {
        const val MIN_STEPS = 4
    }
}

/** Makes the pattern screen's view model. */
class PatternViewModelFactory(
    private val behaviorTracker: BehaviorTracker,
    private val authenticator: PatternAuthenticator,
) : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PatternViewModel(behaviorTracker, authenticator) as T
}

/** The pattern screen's help: what the pattern is for; its button closes it through the screen. */
internal class PatternDialog : DialogFragment() {
    /** The screen that closes the dialog. */
    interface Listener {
        fun dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getParcelable<com.lannono.sdk.authentication.AuthUiData>(AUTH_UI_DATA)?.title)
            .setMessage(res.PatternStringIds.grid_description)
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? Listener)?.dismissDialog() }
            .create()

    companion object {
        private const val AUTH_UI_DATA = "AUTH_UI_DATA"

        fun newInstance(authUiData: com.lannono.sdk.authentication.AuthUiData): PatternDialog =
            PatternDialog().apply { arguments = Bundle().apply { putParcelable(AUTH_UI_DATA, authUiData) } }
    }
}

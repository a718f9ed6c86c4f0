package com.lannono.sdk.internal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/*
 * Stand-ins for the Callsign SDK's screen core (vendor code that can't be had): the authenticators, view models and
 * helpers that its screens over ExternalAuthFragment call and that no bundled file holds. Called members only; each
 * does the plain work its callers expect.
 */

/** The requirement a screen is made for: the screens name it by the obfuscated TenantId. */
typealias TenantId = AuthChallenge

/** The swipe screen names the requirement it is made for an OutcomeListener. */
typealias OutcomeListener = AuthChallenge

/** The screen's behaviour tracker, under the getter's name the screens call. */
fun BehaviorTrackingEditText.getBehaviorTracker(): BehaviorTracker = behaviorTracker

/** The screen shown when biometrics can't be used is the biometric challenge screen. */
internal typealias FallbackAuthFragment = BiometricChallengeFragment

/** The biometric screens' authenticator is the biometric presenter, which ends the requirement with a result. */
typealias BiometricAuthenticator = AuthPresenter

/** The builder's result type, under the name the screens use. */
fun RequirementResult.Builder.withType(type: RequirementResultType): RequirementResult.Builder = resultType(type)

/** An authenticator that takes the text a user typed on the input screen. */
internal interface InputAuthenticator : RequirementHandler, InputFragment.InputListener

/** The biometric challenge screen's view model: the UI presenter whose active authenticator it reports to. */
class ChallengeViewModel : ViewModel() {
    val authenticatorState: UiPresenter = SdkComponent.instance().createPresenter()
    val challengeState = ChallengeScreenState(authenticatorState)

    companion object {
        const val TAG = "ChallengeViewModel"
    }
}

/** The authenticator screen the UI presenter shows now. */
class ChallengeScreenState(private val presenter: UiPresenter) {
    fun current(): ExternalAuthFragment? = presenter.currentAuthenticatorFragment
}

/** The swipe screen's presenter: the screen it drives and the swipe's behaviour tracker, over the screen's lifecycle. */
internal class SwipePresenter(val swipeView: SwipeView, val behaviorTracker: BehaviorTracker) : LifecycleObserver {
    /** What the presenter drives on the swipe screen. */
    interface SwipeView {
        fun setControlUiEnabled(enabled: Boolean)

        fun showBehaviorUi(show: Boolean)

        fun setRejectButtonVisible(enabled: Boolean)

        fun resetSwipeCard()

        fun disableRejectButton()

        fun showTitle(title: String?)

        fun showMessage(message: String?)

        fun showDescription(message: String?)

        fun showLogo(mechanismImage: String)

        fun showEncodedLogo(displayValue: String)
    }
}

/** An authenticator that takes the swipe screen's result: it ends the requirement with it. */
abstract class SwipeAuthenticator(view: UiPresenter) : BaseAuthPresenter(view) {
    /** Makes the results for the challenge in progress. */
    val resultFactory = ResultFactory { type -> resultBuilder.resultType(type) }

    fun accept(result: RequirementResult) = submitResult(result)
}

/** Makes a requirement result of a type. */
fun interface ResultFactory {
    fun createResult(type: RequirementResultType): RequirementResult.Builder
}

/** The swipe screen's note on its requirement: what the swipe binds or authenticates; its button closes it. */
internal class RequirementDialog : DialogFragment() {
    /** The screen that closes the dialog. */
    interface Listener {
        fun dismissRequirementDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bind = requireArguments().getString(REQUIREMENT_TYPE) == RequirementType.BIND.name
        return android.app.AlertDialog.Builder(requireContext())
            .setMessage(if (bind) res.PatternStringIds.swipe_bind_message else res.PatternStringIds.swipe_auth_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? Listener)?.dismissRequirementDialog() }
            .create()
    }

    companion object {
        private const val REQUIREMENT_TYPE = "REQUIREMENT_TYPE"

        fun newInstance(requirementType: RequirementType?): RequirementDialog =
            RequirementDialog().apply { arguments = Bundle().apply { putString(REQUIREMENT_TYPE, requirementType?.name) } }
    }
}

/** The biometric request the SDK's components hand out (a type named only). */
class BiometricRequest

fun SdkComponents.getBiometricRequest(): BiometricRequest = BiometricRequest()

/** The text checks the screens call. */
object StringUtil {
    @OptIn(ExperimentalContracts::class)
    fun isNullOrEmpty(text: String?): Boolean {
        contract { returns(false) implies (text != null) }
        return text.isNullOrEmpty()
    }
}

/** The host app's info, which the authenticators name HostAppInfo. */
typealias HostAppInfo = AppInfoHolder

/** The requirement's authenticator details, under the names the authenticators read them by. */
val AuthChallenge.challenge: AuthChallenge.Details?
    get() = details

val AuthChallenge.Details.challengeData: List<com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData>
    get() = challenges

val AuthChallenge.Details.requirementType: com.lannono.arocontroller.authentication.model.MechanismMode
    get() = mechanismMode

/**
 * The base of an authenticator that shows its requirement's screen while the app is in front, and ends the
 * requirement with a result.
 */
abstract class BaseAuthenticator(view: UiPresenter) : BaseAuthPresenter(view) {
    abstract fun onReset()

    abstract fun onRelease(tenant: TenantId)

    override fun onSuccess(challenge: AuthChallenge) = complete(RequirementResultType.SUCCESS, null, null)

    /** A screen is shown only while the app is in the foreground. */
    fun shouldPresent(tenant: TenantId): Boolean = view.isAppInForeground

    fun complete(type: RequirementResultType, payload: Map<String, String>?, metadata: Map<String, String>?) =
        submitResult(resultOf(type).withPayload(payload).withMetadata(metadata).build())
}

/** The screen a system-value authenticator shows for its requirement: the biometric challenge screen. */
internal object AuthFragmentFactory {
    fun create(authUiData: com.lannono.sdk.authentication.AuthUiData, flag: Boolean, tenant: TenantId) =
        BiometricChallengeFragment.newInstance(authUiData, flag, tenant)
}

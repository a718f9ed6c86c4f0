package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

/*
 * Stand-ins for the Callsign SDK's requirement presenters' core (vendor code that can't be had): the bases and
 * contracts that its presenters extend and that no bundled file holds, and the names they give built classes.
 * Called members only; each does the plain work its callers expect.
 */

/** The requirement a presenter binds or authenticates is the challenge the SDK's biometric screen takes. */
typealias AuthRequirement = AuthChallenge

/** The requirement's authenticator data: its challenge data and mechanism mode. */
val AuthChallenge.authenticatorData: AuthenticatorRequirementData?
    get() = details?.let { AuthenticatorRequirementData(it.mechanismMode, it.challenges) }

/** The mode the presenters read as the mechanism mode. */
val AuthenticatorRequirementData.mechanismMode: MechanismMode get() = mode

/**
 * The requirement presenters' base: the authenticator presenters' base (BaseAuthPresenter) under the names these
 * presenters call: a requirement to bind or authenticate, a result to submit, a flow to finish.
 */
abstract class RequirementPresenter(viewHandler: UiPresenter) : BaseAuthPresenter(viewHandler) {
    fun getUiPresenter(): UiPresenter = view

    open fun onBindRequirement(requirement: AuthRequirement) = onBind(requirement)

    open fun onAuthenticateRequirement(requirement: AuthRequirement) = onAuthenticate(requirement)

    open fun onRequirementUpdated(requirement: AuthRequirement) {}

    /** The subscriptions the presenter holds while its requirement is in progress. */
    protected val disposables = io.reactivex.disposables.CompositeDisposable()

    protected val eventBus: EventBus = ServiceLocator.getInstance().eventBus()

    open fun bind(challenge: RequirementChallenge) = onBindRequirement(challenge.toAuthChallenge())

    open fun authenticate(challenge: RequirementChallenge) = onAuthenticateRequirement(challenge.toAuthChallenge())

    open fun bindWithPresetInput(challenge: RequirementChallenge) = bind(challenge)

    open fun clear() {
        disposables.clear()
        reset()
    }

    open fun proceed() {}

    /** Ends the requirement in progress as a success. */
    protected fun complete() = submitResult(createResult(RequirementResultType.SUCCESS).build())

    /** Ends a requirement by its id, with the data collected for it. */
    protected fun completeRequirement(type: RequirementResultType, requirementId: String, data: Map<String, String>?) =
        submitResult(RequirementResult.Builder(requirementId).resultType(type).withPayload(data).build())

    protected fun sendResponse(response: RequirementResult) = submitResult(response)

    override fun onSuccess(challenge: AuthChallenge) = submitResult(createResult(RequirementResultType.SUCCESS).build())

    protected fun createResult(type: RequirementResultType): RequirementResult.Builder = resultOf(type)

    protected fun showFragment(fragment: Fragment) = show(fragment)

    protected fun finishFlow() = dismiss()
}

/** The biometric requirement's screen and what its presenter hears from it. */
object BiometricRequirementContract {
    interface Presenter {
        fun onFlowExited(exitFlow: String)

        fun onCancelled()

        fun onDismissed()
    }

    /** The SDK's biometric screen for the requirement, opened expanded or not. */
    fun newFragment(data: AuthUiData, expanded: Boolean, requirement: AuthRequirement): Fragment =
        BiometricAuthFragment.newInstance(data, expanded, requirement)
}

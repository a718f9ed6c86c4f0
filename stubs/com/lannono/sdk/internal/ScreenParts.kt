package com.lannono.sdk.internal

import androidx.lifecycle.ViewModel
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

/*
 * Stand-ins for the Callsign SDK's screen core (vendor code that can't be had): the authenticators, view models and
 * helpers that its screens over ExternalAuthFragment call and that no bundled file holds. Called members only; each
 * does the plain work its callers expect.
 */

/** The requirement a screen is made for: the screens name it by the obfuscated TenantId. */
typealias TenantId = AuthChallenge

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

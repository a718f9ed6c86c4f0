/*
 * Routes requirement events to the biometric fragment. Bind and authenticate requirements call the
 * base handler first, then show a fragment built for the matching RequirementType. Exiting the
 * flow shows the loading indicator and submits a COMPLETED_UNKNOWN_OUTCOME result that carries the
 * exit text. Cancel and dismiss both end the flow.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

class BiometricRequirementPresenter(viewHandler: UiPresenter) : RequirementPresenter(viewHandler),
    BiometricRequirementContract.Presenter {
    override fun onBindRequirement(requirement: AuthRequirement) {
        super.onBindRequirement(requirement)
        showBiometricFragment(requirement, RequirementType.BIND)
    }

    override fun onAuthenticateRequirement(requirement: AuthRequirement) {
        super.onAuthenticateRequirement(requirement)
        showBiometricFragment(requirement, RequirementType.AUTHENTICATE)
    }

    /**
     * Updates to a requirement are ignored, and the fragment already shown stays as it is.
     */
    override fun onRequirementUpdated(requirement: AuthRequirement) {}

    override fun onFlowExited(exitFlow: String) {
        getUiPresenter().showLoadingIndicator()
        submitResult(
            createResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
                .withDisplayValue(exitFlow)
                .build()
        )
    }

    override fun onCancelled() {
        finishFlow()
    }

    override fun onDismissed() {
        finishFlow()
    }

    private fun showBiometricFragment(
        requirement: AuthRequirement,
        requirementType: RequirementType
    ) {
        // A requirement without authenticator data shows nothing.
        val displayInput: AuthenticatorRequirementData =
            requirement.authenticatorData ?: return
        val data = AuthUiData.fromChallengeData(displayInput.challengeData, requirementType)
        // The fragment opens expanded only when the mechanism mode is PRIMARY_BEHAVIOUR; every
        // other mode shows it collapsed.
        val expanded = displayInput.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR

        showFragment(BiometricRequirementContract.newFragment(data, expanded, requirement))
    }
}

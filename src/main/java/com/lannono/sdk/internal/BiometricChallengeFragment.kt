/*
 * Fragment that inflates the biometric challenge layout and, when it starts and on each retry
 * event, waits 50 ms and then, inside a sendBehavior block tagged "bioEvent" with the BIO
 * mechanism and CALLSIGN_UI source, submits a NOT_POSSIBLE result to the active authenticator if
 * it is a BiometricAuthenticator. The authenticator is looked up through the shared
 * ChallengeViewModel each time, so the result goes to whichever authenticator is active when the
 * pause ends. Instances come from the companion's newInstance, which attaches the auth UI data and
 * tenant id.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import p2.LayoutIds

internal class BiometricChallengeFragment : ExternalAuthFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragment_biometric_challenge, container, false)

    /**
     * Scoped to this fragment by viewModels, so it is created lazily on first access and kept
     * across configuration changes; it is first read inside the launched coroutine.
     */
    private val viewModel by viewModels<ChallengeViewModel>()

    override fun onStart() {
        super.onStart()
        // The coroutine runs in the fragment's lifecycle scope, so if the fragment is destroyed
        // during the 50 ms pause nothing is submitted.
        lifecycleScope.launch {
            delay(50)
            sendBehavior("bioEvent", MechanismType.BIO, SourceUi.CALLSIGN_UI) {
                val authenticator = viewModel.authenticatorState.getActiveAuthenticator()
                // A null or non-biometric authenticator gets no result from this path.
                if (authenticator is BiometricAuthenticator) {
                    authenticator.submitResult(
                        authenticator.resultBuilder.withType(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    // Evaluated only; the results are not used
                    viewModel.challengeState.current()
                    ChallengeViewModel.TAG
                }
            }
        }
    }

    /**
     * Repeats the onStart path, so each retry submits another NOT_POSSIBLE result; the event
     * argument itself is not read.
     */
    override fun onRetryEvent(event: ErrorEvent?) {
        lifecycleScope.launch {
            delay(50)
            sendBehavior("bioEvent", MechanismType.BIO, SourceUi.CALLSIGN_UI) {
                val authenticator = viewModel.authenticatorState.getActiveAuthenticator()
                if (authenticator is BiometricAuthenticator) {
                    authenticator.submitResult(
                        authenticator.resultBuilder.withType(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    // Evaluated only; the results are not used
                    viewModel.challengeState.current()
                    ChallengeViewModel.TAG
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write BiometricChallengeFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(authUiData: AuthUiData, id: TenantId): BiometricChallengeFragment =
            newInstance(authUiData, false, id)

        // The flag is ignored; false is always passed on
        fun newInstance(authUiData: AuthUiData, flag: Boolean, id: TenantId): BiometricChallengeFragment =
            BiometricChallengeFragment().apply {
                addCallsignDataForBiometric(authUiData, false, id)
            }
    }
}

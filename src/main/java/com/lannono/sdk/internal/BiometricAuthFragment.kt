/*
 * Shows an androidx BiometricPrompt for the authenticator that the service locator's UI presenter
 * reports as active, and sends the outcome back through that AuthController. startAuthentication
 * attaches the authenticator, reads the title and description from the "CALLSIGN_UI_DATA_KEY"
 * arguments bundle, subscribes to the shared trigger event, and then opens the prompt with the
 * authenticator's crypto object. BiometricAuthCallback receives each prompt result. Errors reach
 * onBiometricError, and a success sends a behavior event before onBiometricSuccess completes
 * authentication. The listener is set on the authenticator again before every fail or complete
 * call, so the outcome reaches whatever listener is current at that moment.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import resources.PromptStrings
import androidx.biometric.BiometricPrompt

/**
 * The fragment implements MockCryptoNative itself, so it passes `this` to BiometricAuthCallback as
 * the target for errors and successes.
 */
class BiometricAuthFragment : ExternalAuthFragment(), MockCryptoNative {

    private val dataCollector: BiometricDataCollector = ServiceLocator.getInstance().getBiometricDataCollector()
    private val eventLogger: EventLogger
    @JvmField
    var listener: AuthController.Listener? = null
    private var authenticator: AuthController? = null
    /**
     * This is assigned only in onAuthenticationSucceeded, just before the sendBehavior lambda
     * reads it; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var cryptoCallback: MockCryptoNative

    init {
        ServiceLocator.getInstance()
        eventLogger = ServiceLocator.getEventLogger()
    }

    /**
     * The authenticator is resolved before the isAdded check, but getString and requireActivity
     * below need an attached fragment. If no AuthPresenter was found, only the trigger observer is
     * registered and no prompt appears.
     */
    fun startAuthentication() {
        dismissRejectOptions()
        resolveAuthenticator()
        if (!isAdded) return

        // If the bundle or a key is missing, the getters below fall back to the default string
        // resources.
        val transaction: Bundle? = arguments?.getBundle("CALLSIGN_UI_DATA_KEY")
        val title = getTransactionTitle(transaction)
        val description = getTransactionDescription(transaction)
        observeTrigger()

        if (authenticator != null) {
            showBiometricPrompt(
                title,
                getString(PromptStrings.promptMessage),
                description,
                activity,
                this,
                authenticator?.getCryptoObject()
            )
        }
    }

    /**
     * When hasPendingActionCompleted() is true, the prompt starts again. Otherwise,
     * markPendingActionCompleted runs, unless an authentication is already in progress.
     */
    override fun onResume() {
        super.onResume()
        if (hasPendingActionCompleted()) {
            startAuthentication()
        } else if (!isAuthenticationInProgress()) {
            markPendingActionCompleted()
        }
    }

    /**
     * Unlike onResume, a retry marks the pending action and starts the prompt directly, without
     * checking whether an authentication is in progress.
     */
    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        super.onRetryEvent(errorEvent)
        markPendingActionCompleted()
        startAuthentication()
    }

    private fun getTransactionDescription(bundle: Bundle?): String? {
        val defaultDescription = getString(PromptStrings.defaultDescription)
        return bundle?.getString("TRANSACTION_DESCRIPTION")
            ?: defaultDescription
    }

    private fun getTransactionTitle(bundle: Bundle?): String? {
        val defaultTitle = getString(PromptStrings.defaultTitle)
        return bundle?.getString("TRANSACTION_TITLE") ?: defaultTitle
    }

    /**
     * Errors are dropped when no authenticator is attached or the fragment is below RESUMED, for
     * example when the prompt reports an error while the app is going to the background.
     */
    override fun onBiometricError(code: Int, message: String) {
        if (authenticator != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            authenticator?.setListener(listener)
            authenticator?.failAuthentication(code, message)
        }
    }

    /**
     * Marking the event as in progress first makes a resume during completion skip
     * markPendingActionCompleted, unless hasPendingActionCompleted() is true.
     */
    override fun onBiometricSuccess(authenticatedChallengeDataCallback: BiometricPrompt.AuthenticationResult) {
        markAuthenticationEventInProgress()
        authenticator?.setListener(listener)
        authenticator?.completeAuthentication()
    }

    /**
     * Old observers are removed so that repeated startAuthentication calls do not stack them. Each
     * stacked observer would call onTriggered. The value is set back to false because LiveData
     * delivers its latest value to a newly registered observer, which would fire again otherwise.
     */
    private fun observeTrigger() {
        AuthController.triggerEvent.removeObservers(this)
        AuthController.triggerEvent.observe(this, Observer<Boolean> { triggered ->
            if (triggered) {
                AuthController.triggerEvent.value = false
                listener?.onTriggered()
            }
        })
    }

    /**
     * Only an AuthPresenter is used. For any other active authenticator the field keeps its
     * previous value. The listener is copied to a local so the null check stays valid for the
     * mutable property.
     */
    private fun resolveAuthenticator() {
        val active = ServiceLocator.getInstance().getUiPresenter().getActiveAuthenticator()
        if (active is AuthPresenter) {
            authenticator = active.attach(this)
            val currentListener = listener
            if (currentListener != null) {
                authenticator?.setListener(currentListener)
            }
        }
    }

    private fun showBiometricPrompt(
        title: String?,
        promptMessage: String?,
        description: String?,
        activity: FragmentActivity?,
        callback: MockCryptoNative,
        cryptoObject: BiometricPrompt.CryptoObject?
    ) {
        eventLogger.log(LogEvent(8017, "Show biometric prompt started."))

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title.orEmpty())
            .setSubtitle(promptMessage)
            .setNegativeButtonText("Cancel")
            .setDescription(description).build()

        // Prompt callbacks run on the main thread executor of the hosting activity.
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireActivity()), BiometricAuthCallback(this, callback))

        // A null crypto object fails the authentication at once with code -1, and the prompt is
        // never shown.
        if (cryptoObject == null) {
            authenticator?.setListener(listener)
            authenticator?.failAuthentication(
                -1,
                "Unable to retrieve the key. Crypto object is null"
            )
        } else {
            biometricPrompt.authenticate(promptInfo, cryptoObject)
        }
    }

    /**
     * Forwards prompt results to the fragment's logger and to the MockCryptoNative target.
     */
    private class BiometricAuthCallback(
        private val fragment: BiometricAuthFragment,
        private val mcn: MockCryptoNative
    ) : BiometricPrompt.AuthenticationCallback() {

        /**
         * This also fires when the user presses the "Cancel" negative button or dismisses the
         * prompt. BiometricPrompt reports those cases as errors.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            fragment.eventLogger.log(LogEvent(8017, "Biometric authentication failed due to some error."))
            mcn.onBiometricError(errorCode, errString.toString())
        }

        /**
         * BiometricPrompt stays open after a rejected biometric, so this only logs, and the user
         * can try again.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            fragment.eventLogger.log(LogEvent(8017, "Biometric authentication failed."))
            fragment.dataCollector
            DiagnosticData::class.java.simpleName
        }

        /**
         * Completion is deferred: onBiometricSuccess runs only when sendBehavior invokes the
         * lambda.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            fragment.cryptoCallback = mcn
            fragment.eventLogger.log(LogEvent(8017, "Biometric authentication succeeded."))
            fragment.sendBehavior(
                "bioEvent",
                MechanismType.BIO,
                SourceUi.CALLSIGN_UI
            ) {
                fragment.cryptoCallback.onBiometricSuccess(result)
            }
        }
    }

    companion object {

        private val TAG = BiometricAuthFragment::class.java.simpleName

        /**
         * The UI data is attached through the base class before the fragment is added, so
         * startAuthentication can read it from the arguments.
         */
        @JvmStatic
        fun newInstance(
            authData: AuthUiData,
            expanded: Boolean,
            requirement: AuthChallenge
        ): BiometricAuthFragment {
            val fragment = BiometricAuthFragment()
            fragment.addCallsignDataForBiometric(authData, expanded, requirement)
            return fragment
        }
    }
}

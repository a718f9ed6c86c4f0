/*
 * Shows the bind and authenticate screens for a challenge, and turns controller callbacks into
 * result screens or a dismissal. Construction prepares the controller factory and then builds one
 * DefaultAuthController from the application context, which every later call shares. Binding shows
 * the biometric fragment when BiometricManager reports success (result 0), and the fallback
 * fragment otherwise. Authenticating first checks the controller's credential state and shows a
 * credential-changed result for any value other than 1. attach makes this presenter a fragment's
 * listener and hands back the shared controller.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import androidx.biometric.BiometricManager as AuthenticatorCheck

/**
 * The view goes to BaseAuthPresenter; the context is used only to reach its application context.
 */
open class AuthPresenter(view: UiPresenter, context: Context) : BaseAuthPresenter(view), AuthController.Listener {

    private val tag = AuthPresenter::class.java.simpleName

    /**
     * This one controller serves onBind's availability check and refresh, onAuthenticate's
     * credential check, and every attach call.
     */
    private val helper: DefaultAuthController

    init {
        // prepare() always runs before create(), once per presenter constructed.
        AuthControllerFactory.prepare()
        helper = AuthControllerFactory.create(context.applicationContext)
    }

    override fun onBind(challenge: AuthChallenge) {
        super.onBind(challenge)

        val provider = challenge.details
        // Asserted only when the app info is unknown or the app is debuggable
        val appInfo = AppInfoHolder.applicationInfo
        // The AssertionError fires only when app info is unknown or the app is debuggable.
        // Otherwise, null details reach the !! below and throw NullPointerException instead.
        if (appInfo == null || ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (provider == null) {
                throw AssertionError("Required value is null")
            }
        }
        val challenges = provider!!.challenges
        // Biometric screen when the check passes, fallback screen otherwise
        if (AuthenticatorCheck.from(helper.context).canAuthenticate(15) == 0) {

            // The authenticator is refreshed only on the biometric path, before its fragment is
            // built; the fallback path skips this step.
            helper.authenticator.refresh()

            val appInfo1 = AppInfoHolder.applicationInfo
            if (appInfo1 == null || ((appInfo1.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
                if (challenge.details == null) {
                    throw AssertionError("Required value is null")
                }
                // The boolean is true only when the details' mechanism mode is PRIMARY_BEHAVIOUR,
                // compared by reference identity.
                show(
                    BiometricAuthFragment.newInstance(
                        AuthUiData.fromChallengeData(challenges, RequirementType.BIND),
                        challenge.details!!.mechanismMode === MechanismMode.PRIMARY_BEHAVIOUR,
                        challenge
                    )
                )
            } else {
                show(
                    BiometricAuthFragment.newInstance(
                        AuthUiData.fromChallengeData(challenges, RequirementType.BIND),
                        challenge.details!!.mechanismMode === MechanismMode.PRIMARY_BEHAVIOUR,
                        challenge
                    )
                )
            }
        } else {
            // The fallback fragment gets the same BIND UI data but no mechanism-mode flag.
            show(
                FallbackAuthFragment.newInstance(
                    AuthUiData.fromChallengeData(challenges, RequirementType.BIND), challenge
                )
            )
        }
    }

    override fun onAuthenticate(challenge: AuthChallenge) {
        super.onAuthenticate(challenge)

        val provider = challenge.details
        val appInfo = AppInfoHolder.applicationInfo
        if (appInfo == null || ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (provider == null) {
                throw AssertionError("Required value is null")
            }
        }
        val challenges = provider!!.challenges
        // Any state other than 1 ends the call with a CREDENTIAL_CHANGED result and no fragment.
        // No biometric availability check is made here, unlike onBind.
        if (helper.credentialState() != 1) {
            show(resultOf(RequirementResultType.CREDENTIAL_CHANGED).build())
            return
        }
        val appInfo1 = AppInfoHolder.applicationInfo
        if (appInfo1 == null || ((appInfo1.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (challenge.details == null) {
                throw AssertionError("Required value is null")
            }
            // The UI data is built with AUTHENTICATE rather than BIND. The fragment arguments are
            // otherwise the same as in onBind.
            show(
                BiometricAuthFragment.newInstance(
                    AuthUiData.fromChallengeData(challenges, RequirementType.AUTHENTICATE),
                    challenge.details!!.mechanismMode === MechanismMode.PRIMARY_BEHAVIOUR,
                    challenge
                )
            )
        } else {
            show(
                BiometricAuthFragment.newInstance(
                    AuthUiData.fromChallengeData(challenges, RequirementType.AUTHENTICATE),
                    challenge.details!!.mechanismMode === MechanismMode.PRIMARY_BEHAVIOUR,
                    challenge
                )
            )
        }
    }


    /**
     * The challenge is ignored; every success produces the same SUCCESS result.
     */
    override fun onSuccess(challenge: AuthChallenge) {
        show(resultOf(RequirementResultType.SUCCESS).build())
    }

    /**
     * The same shared controller is returned to every fragment attached, and each of them gets
     * this presenter as its listener.
     */
    fun attach(fragment: BiometricAuthFragment): AuthController {
        val appInfo = AppInfoHolder.applicationInfo
        if (appInfo == null || ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (helper == null) {
                throw AssertionError("Required value is null")
            }
            fragment.listener = this
        } else {
            fragment.listener = this
        }
        return helper
    }

    /**
     * A cancellation dismisses without showing any result screen, the same as onDismissed.
     */
    override fun onCancelled() {
        dismiss()
    }

    override fun onUnknownOutcome() {
        show(resultOf(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build())
    }

    override fun onDismissed() {
        dismiss()
    }

    override fun onCredentialChanged() {
        show(resultOf(RequirementResultType.CREDENTIAL_CHANGED).build())
    }

    override fun onFailure() {
        show(resultOf(RequirementResultType.FAILURE).build())
    }
}

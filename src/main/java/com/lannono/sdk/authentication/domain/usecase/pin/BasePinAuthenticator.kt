/*
 * Base for PIN authenticators that turns an incoming challenge request and its
 * AuthenticatorContext into a challenge from PinChallengeFactory and passes it to startChallenge.
 * Subclasses supply the challenge config through createChallengeConfig and handle submitted PINs
 * in onPinEntered. verifyPin gives a default check that subclasses may override, and the enum
 * lists the outcomes a check can report.
 */
package com.lannono.sdk.authentication.domain.usecase.pin

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.internal.AppInfoHolder
import com.lannono.sdk.internal.AuthenticatorContext
import com.lannono.sdk.internal.PinAction as ChallengeRequest
import com.lannono.sdk.internal.PinChallengeConfig
import com.lannono.sdk.internal.PinChallengeFactory
import com.lannono.sdk.internal.PinEntry
import com.lannono.sdk.internal.UiAuthenticator

internal abstract class BasePinAuthenticator(
    uiPresenter: UiPresenter
) : UiAuthenticator(uiPresenter) {

    override fun onAllowedChanged() {}

    /**
     * Final, so every subclass goes through the same identity check and factory call. The
     * factory's boolean is true only when the identity's mechanismMode is PRIMARY_BEHAVIOUR.
     */
    final override fun handleChallenge(
        challengeDataJson: ChallengeRequest,
        displayData: AuthenticatorContext
    ) {
        val initializeFunction = displayData.identity
        val isDisplayNameAvailable = initializeFunction != null
        val applicationInfo = AppInfoHolder.applicationInfo
        // Only debuggable builds check that the identity is present
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            // On this path the identity is dereferenced with !!, so a null identity raises a
            // NullPointerException rather than the AssertionError below.
            startChallenge(
                PinChallengeFactory.create(
                    createChallengeConfig(challengeDataJson, displayData),
                    initializeFunction!!.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
                    displayData
                )
            )
            // The return keeps the challenge from being built and started a second time.
            return
        }
        // Reached when the app is debuggable or AppInfoHolder has no ApplicationInfo; both cases
        // require the identity.
        if (!isDisplayNameAvailable) {
            throw AssertionError("Required value is null")
        }

        val collectorRequirementData = PinChallengeFactory.create(
            createChallengeConfig(challengeDataJson, displayData),
            initializeFunction!!.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
            displayData
        )

        startChallenge(collectorRequirementData)
    }

    /**
     * The default result depends only on isValid: an invalid entry gives PIN_INCORRECT and a valid
     * one gives VERIFIED. isRegistration is not used here.
     */
    open fun verifyPin(enteredPin: PinEntry, isRegistration: Boolean): PinVerificationResult {
        return if (!enteredPin.isValid()) PinVerificationResult.PIN_INCORRECT else PinVerificationResult.VERIFIED
    }

    abstract fun onPinEntered(
        enteredPin: PinEntry, allowInsecureEncryptionMode: Boolean
    )

    /**
     * Called once per handleChallenge, before the factory runs.
     */
    abstract fun createChallengeConfig(
        challengeDataJson: ChallengeRequest,
        displayData: AuthenticatorContext
    ): PinChallengeConfig

    enum class PinVerificationResult {
        VERIFIED,
        PIN_INCORRECT,
        PIN_CONSECUTIVE_DIGITS,
        PIN_IDENTICAL_DIGITS,
        PIN_NON_MATCHING,
        OTP_INCORRECT,
        UNEXPECTED_ERROR,
        NETWORK_ERROR
    }
}

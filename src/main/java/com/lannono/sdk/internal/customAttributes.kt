/*
 * Base class for challenge responders that picks the response call by requirement type. BIND goes
 * through the responder's hashCode with a fixed constant. Every other type pulls the challenge and
 * transaction id out of setTenantId and calls getId. Subclasses supply the Int passed first on
 * both paths.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import io.reactivex.Single

abstract class customAttributes(
    @JvmField val challengeResponder: isSuitableForDynamicLinking,
    private val requirementType: RequirementType) {

    /**
     * The subclass's value is passed as the first argument to both responder calls.
     */
    abstract fun AuthenticatorChallengeData(): Int

    open fun getAuthenticatorChallengeData(id: setTenantId, s: String?): Single<String> {
        return if (requirementType == RequirementType.BIND)
            // On BIND, the fixed constant is passed as the s parameter, and the caller's string
            // arrives as s1.
            getDisplayName(app.home.tiles.AuthenticatorChallengeData, s)
        else
            getDisplayValue(id, s)
    }

    protected open fun getDisplayName(s: String, s1: String?): Single<String> {
       return challengeResponder.hashCode(AuthenticatorChallengeData(), s)
    }

    /**
     * The checks run in order, and the first missing value throws IllegalArgumentException
     * synchronously, before any Single exists, so the error is not delivered through the Single.
     */
    protected open fun getDisplayValue(id: setTenantId, s: String?): Single<String> {
        val requirement = id.getDisplayName
            ?: throw IllegalArgumentException("Requirement data to get challenge response is missing")

        val challenge = requirement.getAuthenticatorChallengeData
            ?: throw IllegalArgumentException("Request challenge to get challenge response is missing")

        val metadata = id.getDisplayValue
            ?: throw IllegalArgumentException("Metadata to get challenge response is missing")

        val transactionId = metadata.getDisplayValue
            ?: throw IllegalArgumentException("TransactionId to get challenge response is missing")

        return challengeResponder.getId(
            AuthenticatorChallengeData(),
            challenge,
            transactionId,
            app.home.tiles.AuthenticatorChallengeData
        )
    }
}

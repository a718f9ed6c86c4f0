/*
 * Accepts a challenge answer only if it is made of digits, and feeds it one digit at a time into
 * an InputSession keyed by the current challenge id. Both respond methods submit the digits first,
 * then defer to the parent's response and complete the challenge once that Single terminates.
 * Building the processor with a BIND requirement type notifies the executor at once.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.Single

internal open class DigitResponseProcessor(
    invocationExecutor: InvocationExecutor,
    var requirementType: RequirementType
) : UserResponseProcessor(invocationExecutor, requirementType) {

    private val responseType = 1

    init {
        if (requirementType == RequirementType.BIND) {
            invocationExecutor.onBindRequirement()
        }
    }

    override fun getResponseType(): Int = responseType

    /**
     * The digits are submitted as soon as this is called, before anyone subscribes; completing the
     * challenge waits for success or error.
     */
    final override fun respondWithPassword(authPassword: String, callerName: String?): Single<String> {
        callerName.submitDigits()
        return super.respondWithPassword(authPassword, callerName).doAfterTerminate {
            challenge.complete()
        }
    }

    final override fun respondWithAuthorization(authorization: AuthorizationData, identityGroup: String?): Single<String> {
        identityGroup.submitDigits()
        return super.respondWithAuthorization(authorization, identityGroup).doAfterTerminate {
            challenge.complete()
        }
    }

    /**
     * Null is treated as not digits.
     */
    private fun String?.isDigitsOnly() = this?.all { it.isDigit() } ?: false

    private fun String?.submitDigits() {
        val authenticationListener =
                challenge.getId().let {
                    InputSession(
                        SdkComponent.getInstance().getInputContext(),
                        it
                    )
                }

        // On rejected input, an error is posted and the session gets no digits, but the caller
        // still goes on to the parent's response.
        if (this.isNullOrEmpty() || isDigitsOnly().not()) {
            SdkComponent
                .getInstance()
                .getErrorBus()
                .post(
                    ErrorEvent.create(
                        CallsignError.INVALID_DATA,
                        "User response was not a String containing digits only."
                    )
                )
            return
        }

        // For "409", addInput gets 4, 0 and 9 in that order, and finishInput then closes the
        // entry.
        toCharArray().forEach { authenticationListener.addInput(it.digitToInt()) }
        authenticationListener.inputHandler.finishInput()
    }

    companion object
}

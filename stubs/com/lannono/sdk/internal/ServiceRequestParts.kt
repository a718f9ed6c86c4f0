package com.lannono.sdk.internal

import com.google.gson.JsonElement
import com.lannono.sdk.CallsignError
import io.reactivex.Single

/*
 * Stand-ins for the Callsign SDK's request service parts (vendor code that can't be had) that ServiceRequests names:
 * its base, which holds the activation flow (the request-handler base ResponseHandlerBase, whose error handling
 * AuthFlowBase's flows compose), the service it posts its JSON bodies to, and the two error wrappers,
 * which hand on to SdkException (AuthFlowBase builds its errors through FlowException too).
 */
open class BaseInteractor(@JvmField protected val activationFlow: ActivationFlow) : ResponseHandlerBase(activationFlow)

interface RequestService {
    fun getDisplayValue(body: JsonElement): Single<String>
    fun getAuthenticatorChallengeData(body: JsonElement): Single<String>
    fun send(body: JsonElement): Single<String>
}

object FlowException {
    @JvmStatic
    fun fromThrowable(error: Throwable): Throwable = SdkException.from(error)

    /** The error a policy response that the flow can't go on with stands for. */
    @JvmStatic
    fun getId(response: ApiResponse<*>): SdkException = SdkException.fromResponse(response)

    @JvmStatic
    fun fromError(error: CallsignError, message: String?): SdkException = SdkException.fromError(error, message)
}

object ServiceError {
    @JvmStatic
    fun getDisplayName(error: Throwable): Throwable = SdkException.from(error)
}

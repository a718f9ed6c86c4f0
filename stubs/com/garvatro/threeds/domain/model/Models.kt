// Stand-ins for the 3-D Secure vendor SDK's public result and parameter types (outside code that
// can't be had): only the members this app calls.
package com.garvatro.threeds.domain.model

import java.io.Serializable

data class AuthenticationParameters(val sessionId: String, val sessionSecret: String, val scheme: String)

/** The first type is the one success; the challenge screen reports it as RESULT_OK. */
enum class ResultType { Successful, Failed, Error }

open class AuthenticationResult(val resultType: ResultType) : Serializable {
    override fun toString() = "AuthenticationResult($resultType)"
}

enum class AuthenticationErrorType { ConnectivityError, AuthenticationProcessError, InternalError, UserCancelled }

class AuthenticationError(val errorType: AuthenticationErrorType, val errorCode: String) : AuthenticationResult(ResultType.Error) {
    override fun toString() = "AuthenticationError($errorType, $errorCode)"
}

data class Warning(val id: String, val message: String, val severity: String)

/** A 3-D Secure 1 challenge answer as the ACS returned it. */
data class ThreeDS1ChallengeResponse(val transactionId: String, val body: String)

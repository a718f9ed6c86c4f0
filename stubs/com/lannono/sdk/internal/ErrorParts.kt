package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's error core (vendor code that can't be had): the names that its
 * exception (CallsignFailure) and error screens give classes held elsewhere under other names, and
 * the members they call that no bundled file holds.
 */

/** The rationale entry of a denied transaction that CallsignFailure reads: the result's RationaleFactor. */
typealias RationaleItem = RationaleFactor

/** The state CallsignFailure's hidden-string routine steps through: CipherState (holds values, decodes nothing). */
typealias TextDecodeState = CipherState

/** A TLS set-up failure after which the SDK must be initialised again. */
class CallsignTlsError(message: String?) : Exception(message)

/** The server's error code, as CallsignFailure names the result's error. */
val Profile.errorCode: String? get() = error

/** The server's error reference, as CallsignFailure names it. */
val Profile.id: String? get() = errorRef

/** The result type, as CallsignFailure names it. */
val Profile.resultType get() = result

/** The response's payload, as CallsignFailure names it. */
val ApiResponse<*>.id: Any? get() = data

/** The SDK's exception, as HttpErrorMapper and OpenIdAuthenticator name CallsignFailure. */
typealias CallsignException = CallsignFailure

/** CallsignFailure's builder, under the name the file itself gives it. */
typealias ErrorBuilder = CallsignFailure.Builder

/** The server's error code, as HttpErrorMapper sets it on the builder. */
var CallsignFailure.Builder.code: String?
    get() = errorCode
    set(value) {
        errorCode = value
    }

/** An error response's body, as HttpErrorMapper names the gateway's response. */
typealias ErrorResponse = ApiResponse<*>

/** The response's result, which holds the server's error. */
fun ApiResponse<*>.error(): Profile? = profile

/** The server's error code. */
fun Profile.code(): String? = error

/** The fields the server's error names. */
fun Profile.getDisplayName(): Array<String>? = errorDetails

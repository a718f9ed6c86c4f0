/*
 * Turns SDK-internal problems (thrown exceptions, parsed server error responses, bare server error
 * codes and plain CallsignError values) into CallsignFailure exceptions, and those into public
 * CallsignException objects. The static from* entry points route to wrapThrowable,
 * fromCauseThrowable, fromErrorResponse, forServerCode or withMessage. Server responses flow
 * through fromProfile and buildFromProfile into mapServerCode, which may wrap the built failure as
 * the cause of a more specific one. Each failure's exception message is composed once, by describe
 * and formatMessage, in the superclass constructor call. Some developer messages come from
 * decodeText and decodeChars, which call helper methods found reflectively through PendingRequest
 * and cached in its methodCache.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.common.data.network.model.ResponseResultType
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * An exception carrying a CallsignError category plus optional server and developer details. The
 * constructor is private, and Builder.build() is its caller here. The superclass message is
 * computed by describe from the constructor arguments before any field exists, so it is fixed at
 * construction: reassigning the public errorCode later changes the field but not getMessage(). For
 * example, SERVER_ERROR with only the summary "Boom" gives the message "SERVER_ERROR: Boom".
 * errorRef and summary are not kept as properties; only that message retains them.
 */
class CallsignFailure private constructor(

    private val error: CallsignError,
    @JvmField var errorCode: String?,
    errorRef: String?,
    private val detailArray: Array<String>?,
    cause: Throwable?,
    summary: String?,
    private val developerMessage: String?,
    private val serverMessage: String?,
    private val transactionResult: TransactionResult?
) : Exception(describe(error, errorCode, errorRef, detailArray, summary, developerMessage), cause) {

    /**
     * Returns the stored detail array itself, not a copy, so a caller's changes to it show in
     * later calls. mapServerCode reads it to carry details from an inner failure onto an
     * ERR_FIELD_ALREADY_EXISTS failure.
     */
    fun getErrorDetails(): Array<String>? {
        val current = guardNext
        val details = detailArray
        guard = (current + 59) % 128
        return details
    }

    /**
     * Wraps this failure into the public CallsignException, pairing the category and transaction
     * result with a text made of developerMessage followed by a suffix from decodeChars.
     * StringBuilder.append of a null String appends the four letters "null", so a failure without
     * a developer message yields text that starts with "null". The exception message built by
     * describe is not used here.
     */
    fun toCallsignException(): CallsignException {
        TextUtils.indexOf("", '0')
        ViewConfiguration.getScrollFriction()
        val builder = StringBuilder(42).append(developerMessage)
        val shift = ViewConfiguration.getTouchSlop() shr 8
        val flip = (19642 - View.getDefaultSize(0, 0)).toChar()
        val text = builder.append(decodeChars("", shift, "", flip, "").intern()).toString()
        val exception = CallsignException(CallsignErrorDetails(error, text, transactionResult))
        val step = guard + 81
        guardNext = step % 128
        if (step % 2 == 0) throw NullPointerException()
        return exception
    }

    /**
     * True only when the category is ACTION_CANCELLED, which wrapThrowable assigns to any
     * CancellationException.
     */
    fun isCancelled(): Boolean {
        if (error == CallsignError.ACTION_CANCELLED) {
            guardNext = (guard + 105) % 128
            return true
        }
        guard = (guardNext + 45) % 128
        return false
    }

    /**
     * Tests the category against SDK_REINITIALIZATION_REQUIRED, the category fromCauseThrowable
     * gives to a CallsignTlsError.
     */
    fun isReinitializationRequired(): Boolean {
        val step = guardNext + 73
        guard = step % 128
        if (step % 2 != 0) {
            val current = error
            val expected = CallsignError.SDK_REINITIALIZATION_REQUIRED
            val fault = 3 / 0
            if (current == expected) {
                return true
            }
        } else if (error == CallsignError.SDK_REINITIALIZATION_REQUIRED) {
            return true
        }
        guardNext = (guard + 113) % 128
        return false
    }

    /**
     * Returns the category fixed at construction; the counter updates around it do not change the
     * result.
     */
    fun getError(): CallsignError {
        guard = (guardNext + 85) % 128
        val current = guard
        val result = error
        guardNext = (current + 23) % 128
        return result
    }

    /**
     * Among the factories in this class, only buildFromProfile sets a server message, taken from a
     * TransactionResult's message; in other cases it is null.
     */
    fun getServerMessage(): String? {
        val step = guardNext + 91
        guard = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return serverMessage
    }

    /**
     * Set only by buildFromProfile when the response id is a TransactionResult, and null in other
     * cases.
     */
    fun getTransactionResult(): TransactionResult? {
        val current = guardNext
        val result = transactionResult
        val step = current + 5
        guard = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return result
    }

    /**
     * Collects optional fields for one failure. Every field defaults to null, and build() hands
     * them unchanged to the private constructor, so message becomes the summary shown after the
     * category name by describe.
     */
    class Builder(private val error: CallsignError) {

        var errorCode: String? = null
        var errorRef: String? = null
        var detailArray: Array<String>? = null
        var cause: Throwable? = null
        var message: String? = null
        var developerMessage: String? = null
        var serverMessage: String? = null
        var transactionResult: TransactionResult? = null

        /**
         * Each call creates a new failure from the current field values, so one Builder can
         * produce several failures; each one's message is computed at that moment.
         */
        fun build(): CallsignFailure {
            return CallsignFailure(
                error,
                errorCode,
                errorRef,
                detailArray,
                cause,
                message,
                developerMessage,
                serverMessage,
                transactionResult

            )
        }
    }

    /**
     * Holds the factories, the mappings from exceptions and server codes to categories, and the
     * text decoders. Everything here is static and is shared by all instances and threads.
     */
    companion object {
        /**
         * Byte table read by decodeName, starting at index offset*3+4.
         */
        @JvmField
        val ENCODED_BYTES: ByteArray = byteArrayOf()

        @JvmField
        val ENCODED_OFFSET = 0xa5

        /**
         * The counter pairs decodeCount/decodeCountNext, guard/guardNext, stateIndex/stateNext and
         * textDecodeCount/textDecodeCountNext are each rewritten as (other + constant) % 128.
         * Because they start non-negative, they stay in 0..127.
         */
        private var decodeCount = 0
        private var decodeCountNext = 1
        private var guard: Int = 0
        private var guardNext = 1
        /**
         * keyChar, keyInt and keyLong are each XORed with the same 64-bit constant and folded into
         * every output character of decodeChars, so changing any of them changes all text that
         * decodeChars produces.
         */
        private var keyChar: Char = '\u258c'
        private var keyInt: Int = -60545652
        private var keyLong: Long = -1773954520151472150L
        private var keyChars: CharArray = charArrayOf()

        init {
            View.MeasureSpec.getSize(0)
            ViewConfiguration.getFadingEdgeLength()
            TextUtils.indexOf("", '0', 0)
            View.resolveSizeAndState(0, 0, 0)
            android.os.Process.myPid()
            TextUtils.indexOf("", "", 0, 0)
            MotionEvent.axisFromString("")
            SystemClock.currentThreadTimeMillis()
        }

        /**
         * The class name of the third frame in the stack trace captured while the companion
         * initializes; getTag() returns it.
         */
        private val TAG: String = Thread.currentThread().stackTrace[2].className
        /**
         * Obtained from SdkComponents when the companion initializes, so
         * SdkComponents.getInstance() must be callable the first time this class is used.
         * getHash() returns it.
         */
        private val HASH: InternalLogger = SdkComponents.getInstance().logger()

        private var stateIndex: Int = 0
        private var stateNext = 1
        private var textDecodeCount = 0
        private var textDecodeCountNext = 1
        /**
         * Passed to the first reflective helper in decodeText for every character. Nothing in this
         * class assigns it after initialization.
         */
        private var textDecodeKey = 1233455541

        init {
            val step = guardNext + 103
            guard = step % 128
            if (step % 2 != 0) throw NullPointerException()
        }

        /**
         * Builds a failure from a category and an optional message through withMessage; the
         * message becomes the summary after the category name.
         */
        @JvmStatic
        fun fromError(response: CallsignError, displayValue: String?): CallsignFailure {
            guardNext = (guard + 125) % 128
            val failure = withMessage(response, displayValue)
            val step = guardNext + 101
            guard = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return failure
        }

        /**
         * Converts a throwable through wrapThrowable. The given category is used only when the
         * throwable matches none of the special types there, or is a GeneralSecurityException.
         */
        @JvmStatic
        fun fromThrowable(response: CallsignError, throwable: Throwable): CallsignFailure {
            val step = guardNext + 115
            guard = step % 128
            val parity = step % 2
            val failure = wrapThrowable(response, throwable)
            if (parity != 0) {
                val fault = 21 / 0
            }
            return failure
        }

        /**
         * Classifies an arbitrary cause by its type through fromCauseThrowable. For example, an
         * SSLException becomes TLS_ERROR and a plain IOException becomes NETWORK_ERROR.
         */
        @JvmStatic
        fun fromCause(cause: Throwable?): CallsignFailure {
            val step = guardNext + 23
            guard = step % 128
            val failure: CallsignFailure
            if (step % 2 != 0) {
                failure = fromCauseThrowable(cause)
                val fault = 82 / 0
            } else {
                failure = fromCauseThrowable(cause)
            }
            return failure
        }

        /**
         * Maps a parsed server response, or null, through fromErrorResponse.
         */
        @JvmStatic
        fun fromFields(fields: ApiResponse<*>?): CallsignFailure {
            guard = (guardNext + 115) % 128
            val failure = fromErrorResponse(fields)
            val step = guardNext + 61
            guard = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return failure
        }

        /**
         * Maps a bare server error code, with no response body, through forServerCode.
         */
        @JvmStatic
        fun fromString(code: String?): CallsignFailure {
            guard = (guardNext + 43) % 128
            val failure = forServerCode(code)
            val step = guardNext + 9
            guard = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return failure
        }

        @JvmStatic
        fun getTag(): String {
            val current = guard
            val tag = TAG
            val step = current + 1
            guardNext = step % 128
            if (step % 2 == 0) {
                val fault = 49 / 0
            }
            return tag
        }

        @JvmStatic
        fun getHash(): InternalLogger {
            val step = guard + 85
            guardNext = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return HASH
        }

        /**
         * Maps a code without an inner failure, so the result never has a cause. Branches that
         * copy the message or details from the inner failure leave them null. A null code gives
         * OPERATION_FAILED with the empty-server-error message.
         */
        fun forServerCode(code: String?): CallsignFailure {
            stateNext = (stateIndex + 7) % 128
            val failure = mapServerCode(null, code)
            stateIndex = (stateNext + 11) % 128
            return failure
        }

        /**
         * Checks the special throwable types in a fixed order, then falls back to the given
         * category with the throwable as cause. A CallsignSdkNotInitializedException keeps only
         * its message and is not attached as cause.
         */
        fun wrapThrowable(error: CallsignError, throwable: Throwable): CallsignFailure {
            if (throwable is CallsignSdkNotInitializedException) {
                val name = ErrorBuilder(CallsignError.NOT_INITIALIZED)
                name.developerMessage = throwable.message
                return name.build()
            }
            // A GeneralSecurityException keeps the caller's category; only the developer message
            // and the cause are fixed.
            if (throwable is GeneralSecurityException) {
                val name = ErrorBuilder(error)
                name.developerMessage = "Core component failed with an error"
                name.cause = throwable
                return name.build()
            }
            if (throwable is CancellationException) {
                val name = ErrorBuilder(CallsignError.ACTION_CANCELLED)
                name.developerMessage = "Action cancelled by user"
                name.cause = throwable
                return name.build()
            }
            // Returned as it is, so a failure that passes through several layers keeps its
            // category and details and is not wrapped again.
            if (throwable is CallsignFailure) {
                stateNext = (stateIndex + 51) % 128
                return throwable
            }
            val name = ErrorBuilder(error)
            name.cause = throwable
            val failure = name.build()
            stateIndex = (stateNext + 39) % 128
            return failure
        }

        /**
         * Supplies the superclass message for the constructor. It sits in the companion because it
         * runs before the instance exists. The text itself comes from formatMessage.
         */
        fun describe(
            error: CallsignError,
            code: String?,
            ref: String?,
            details: Array<String>?,
            summary: String?,
            developerMessage: String?
        ): String {
            val step = stateNext + 41
            stateIndex = step % 128
            if (step % 2 != 0) {
                formatMessage(error, code, ref, details, summary, developerMessage)
                throw NullPointerException()
            }
            val message = formatMessage(error, code, ref, details, summary, developerMessage)
            val next = stateNext + 31
            stateIndex = next % 128
            if (next % 2 != 0) {
                val fault = 74 / 0
            }
            return message
        }

        /**
         * A null response becomes a bare SERVER_ERROR. Gson returns null for an empty error body,
         * so that case lands here too. Otherwise the response's profile decides the category.
         */
        fun fromErrorResponse(response: ApiResponse<*>?): CallsignFailure {
            if (response != null) {
                stateNext = (stateIndex + 21) % 128
                getHash()
                getTag()
                Objects.toString(response)
                val failure = fromProfile(response)
                val step = stateNext + 105
                stateIndex = step % 128
                if (step % 2 != 0) throw NullPointerException()
                return failure
            }
            return ErrorBuilder(CallsignError.SERVER_ERROR).build()
        }

        /**
         * Builds the failure for a response that has a profile. The category comes from
         * fromProfile, the server code and details come from the profile, and a developer message
         * is derived from either the code or the transaction rationale.
         */
        private fun buildFromProfile(
            response: ApiResponse<*>,
            error: CallsignError,
            profile: Profile
        ): CallsignFailure {
            stateNext = (stateIndex + 79) % 128
            val code = profile.errorCode
            val details = profile.errorDetails
            var developerMessage: String? = null
            val serverMessage: String?
            val result: TransactionResult?
            var resolvedError = error
            // A server error code takes precedence: the transaction-result branch below runs only
            // when the profile carries no code.
            if (code != null) {
                if (code == "ERR_RESOURCE_NOT_FOUND") {
                    stateIndex = (stateNext + 85) % 128
                    // Arrays.toString renders the details in brackets, so details ["email"] give
                    // "[email] not found", and null details give "null not found".
                    developerMessage = Arrays.toString(details) + " not found"
                    serverMessage = null
                    result = null
                } else if (code != "ERR_FIELD_VALIDATION_FAILED") {
                    result = null
                    serverMessage = null
                } else {
                    val step = stateNext + 91
                    stateIndex = step % 128
                    if (step % 2 != 0) {
                        developerMessage = Arrays.toString(details) + " invalid"
                        val fault = 50 / 0
                    } else {
                        developerMessage = Arrays.toString(details) + " invalid"
                    }
                    serverMessage = null
                    result = null
                }
            } else if (response.id is TransactionResult) {
                result = response.id as TransactionResult
                serverMessage = result.message
                val rationale = (response.id as TransactionResult).rationale
                if (rationale != null) {
                    stateNext = (stateIndex + 85) % 128
                    if (!rationale.isEmpty()) {
                        stateIndex = (stateNext + 121) % 128
                        resolvedError = fromRationale(rationale, resolvedError)
                        val items = Arrays.toString(rationale.toTypedArray())
                        developerMessage = "Rationale: $items"
                    } else {
                        developerMessage = "Operation DENIED with no rationale"
                    }
                } else {
                    developerMessage = "Operation DENIED with no rationale"
                }
            } else {
                result = null
                serverMessage = null
            }

            val name = ErrorBuilder(resolvedError)
            name.developerMessage = developerMessage
            name.errorCode = code
            name.detailArray = details
            name.errorRef = profile.id
            name.serverMessage = serverMessage
            name.transactionResult = result
            // The built failure passes through mapServerCode with the same code. For a known code
            // it becomes the cause of a new failure, so the outer category comes from the code
            // while the inner one keeps the response details. For example, ERR_RESOURCE_NOT_FOUND
            // with details ["user"] builds an inner developer message "[user] not found", and the
            // returned RESOURCE_NOT_FOUND failure takes the inner failure's full message as its
            // developer message.
            return mapServerCode(name.build(), code)
        }

        /**
         * Classifies a cause by its runtime type. An existing CallsignFailure is returned
         * unchanged, and an HttpException goes to body parsing. The SSLException check comes
         * before the IOException check because SSLException extends IOException; without that
         * order, TLS problems would be reported as NETWORK_ERROR. A null cause matches no type
         * check and ends in fromServerError as SERVER_ERROR with a null cause.
         */
        fun fromCauseThrowable(cause: Throwable?): CallsignFailure {
            val step = stateIndex + 45
            var next = step % 128
            stateNext = next
            if (step % 2 == 0) {
                val isFailure = cause is CallsignFailure
                throw NullPointerException()
            }
            if (cause !is CallsignFailure) {
                if (cause is HttpException) {
                    next += 39
                    stateIndex = next % 128
                    if (next % 2 != 0) {
                        fromHttpException(cause)
                        throw NullPointerException()
                    }
                    return fromHttpException(cause)
                }
                // CertificateException and SSLException both fall through to the TLS_ERROR branch
                // after this if-chain.
                if (cause is CertificateException) {
                    next += 69
                    stateIndex = next % 128
                } else if (cause !is SSLException) {
                    // A CallsignTlsError is reported as SDK_REINITIALIZATION_REQUIRED, which
                    // isReinitializationRequired() tests for, and its message is kept as the
                    // developer message. It is checked before IOException.
                    if (cause is CallsignTlsError) {
                        val name = ErrorBuilder(CallsignError.SDK_REINITIALIZATION_REQUIRED)
                        name.developerMessage = cause.message
                        name.cause = cause
                        return name.build()
                    }
                    if (cause is IOException) {
                        val name = ErrorBuilder(CallsignError.NETWORK_ERROR)
                        name.cause = cause
                        return name.build()
                    }
                    // NoSuchElementException is reported as an invalid response rather than as a
                    // server failure.
                    if (cause is NoSuchElementException) {
                        val name = ErrorBuilder(CallsignError.INVALID_RESPONSE)
                        name.cause = cause
                        return name.build()
                    }
                    return fromServerError(cause)
                }
                // The developer message comes from decodeText with reverse set, so its characters
                // are rotated and then reversed.
                val name = ErrorBuilder(CallsignError.TLS_ERROR)
                name.cause = cause
                val rotation = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                val length = Color.blue(0) + 107
                val offset = 193 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                name.developerMessage = decodeText(true, rotation, "", length, offset).intern()
                return name.build()
            }
            return cause
        }

        /**
         * The fallback for fromCauseThrowable and fromHttpException. The original throwable is
         * kept as cause, so its stack trace stays reachable.
         */
        private fun fromServerError(cause: Throwable?): CallsignFailure {
            val name = ErrorBuilder(CallsignError.SERVER_ERROR)
            name.cause = cause
            val failure = name.build()
            stateIndex = (stateNext + 13) % 128
            return failure
        }

        /**
         * Sets only the summary; the code, ref, details and developer message stay null, so the
         * exception message is the category name plus an optional ": message".
         */
        fun withMessage(error: CallsignError, message: String?): CallsignFailure {
            val name = ErrorBuilder(error)
            name.message = message
            val failure = name.build()
            stateNext = (stateIndex + 109) % 128
            return failure
        }

        /**
         * Translates a server error code into a category. failure is the failure built from the
         * response, or null for a bare code. Known codes wrap it as cause, so callers see the
         * specific category while the response details stay reachable through getCause(). Codes
         * match exactly and case-sensitively. An unknown code keeps failure unchanged or, when
         * there is none, becomes OPERATION_FAILED naming the code, such as "Unexpected server
         * error: ERR_X".
         */
        private fun mapServerCode(failure: CallsignFailure?, code: String?): CallsignFailure {
            var details: Array<String>? = null
            var text: String? = null
            // A null code has nothing to map, so the response-based failure is returned as it was
            // built.
            if (code == null) {
                val step = stateNext + 89
                stateIndex = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (failure == null) {
                    val name = ErrorBuilder(CallsignError.OPERATION_FAILED)
                    name.message = "Operation failed with an empty server error"
                    return name.build()
                }
                return failure
            }
            return when (code) {
                "ERR_NO_RESULT" -> {
                    val name = ErrorBuilder(CallsignError.REQUEST_ERROR)
                    name.message = "No result"
                    name.cause = failure
                    name.build()
                }

                "ERR_TRANSACTION_ALREADY_IN_PROGRESS" -> {
                    val name = ErrorBuilder(CallsignError.REQUEST_IN_PROGRESS)
                    name.cause = failure
                    name.build()
                }

                "ERR_SECURITY_CODE_EXPIRED" -> {
                    val name = ErrorBuilder(CallsignError.SECURITY_CODE_EXPIRED)
                    name.cause = failure
                    name.build()
                }

                "ERR_BAD_REQUEST" -> {
                    // ERR_BAD_REQUEST, ERR_AUTHENTICATION_FAILED and ERR_VALIDATION_FAILED all map
                    // to OPERATION_FAILED. The outer failure is not given the code, so only the
                    // summary and the cause tell them apart.
                    val name = ErrorBuilder(CallsignError.OPERATION_FAILED)
                    name.message = "Bad request"
                    name.cause = failure
                    name.build()
                }

                "ERR_TRANSACTION_EXPIRED" -> {
                    val name = ErrorBuilder(CallsignError.REQUEST_EXPIRED)
                    name.cause = failure
                    name.build()
                }

                "ERR_AUTHENTICATION_FAILED" -> {
                    val name = ErrorBuilder(CallsignError.OPERATION_FAILED)
                    name.message = "Authentication failed"
                    name.cause = failure
                    name.build()
                }

                "ERR_LIMIT_DEVICES_PER_USER_REACHED" -> {
                    val name = ErrorBuilder(CallsignError.MAX_NUMBER_OF_DEVICES_REACHED)
                    // The developer message for this code comes from decodeText with reverse set.
                    // The expressions on platform calls only form its rotation, length and offset
                    // arguments.
                    val rotation = 37 - TextUtils.lastIndexOf("", '0', 0)
                    val length = 56 - ImageFormat.getBitsPerPixel(0)
                    val offset = 191 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    name.developerMessage = decodeText(true, rotation, "", length, offset).intern()
                    name.cause = failure
                    name.build()
                }

                "ERR_SUBSCRIBER_BLOCKED" -> {
                    val name = ErrorBuilder(CallsignError.SUBSCRIBER_BLOCKED)
                    name.cause = failure
                    name.build()
                }

                "ERR_FIELD_TYPE_UNKNOWN" -> {
                    val name = ErrorBuilder(CallsignError.INVALID_DATA)
                    name.message = "Field type unknown"
                    name.cause = failure
                    name.build()
                }

                "ERR_RESOURCE_NOT_FOUND" -> {
                    val name = ErrorBuilder(CallsignError.RESOURCE_NOT_FOUND)
                    // The inner failure's whole exception message, including the server code and
                    // details lines, becomes the developer message. Without an inner failure it
                    // stays null.
                    if (failure != null) {
                        stateIndex = (stateNext + 69) % 128
                        text = failure.message
                    }
                    name.developerMessage = text
                    name.cause = failure
                    name.build()
                }

                "ERR_SECURITY_CODE_BLOCKED" -> {
                    val name = ErrorBuilder(CallsignError.AUTHENTICATOR_BLOCKED)
                    name.cause = failure
                    val result = name.build()
                    stateNext = (stateIndex + 25) % 128
                    result
                }

                "ERR_PATTERN_INVALID" -> {
                    val name = ErrorBuilder(CallsignError.PATTERN_INVALID)
                    name.cause = failure
                    name.build()
                }

                "ERR_PIN_BLOCKED" -> {
                    val name = ErrorBuilder(CallsignError.PIN_BLOCKED)
                    name.cause = failure
                    name.build()
                }

                "ERR_LIMIT_MOBILE_DEVICES_PER_USER_REACHED" -> {
                    // Unlike the branch for the general device limit, this message is decoded with
                    // reverse off, so it is only rotated.
                    val name = ErrorBuilder(CallsignError.MAX_NUMBER_OF_MOBILE_DEVICES_REACHED)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val rotation = 42 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val distance = PointF.length(0.0f, 0.0f)
                    val length = 64 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                    val offset = TextUtils.indexOf("", "", 0, 0) + 191
                    name.developerMessage = decodeText(false, rotation, "", length, offset).intern()
                    name.cause = failure
                    name.build()
                }

                "ERR_FIELD_ALREADY_EXISTS" -> {
                    val name = ErrorBuilder(CallsignError.INVALID_DATA)
                    name.message = "Field already exists"
                    // Details are carried over from the inner failure by reference through
                    // getErrorDetails; a bare code leaves them null.
                    if (failure != null) {
                        stateIndex = (stateNext + 103) % 128
                        details = failure.getErrorDetails()
                    }
                    name.detailArray = details
                    name.cause = failure
                    name.build()
                }

                "ERR_FIELD_VALIDATION_FAILED" -> {
                    // The summary is fixed, while the developer message repeats the inner
                    // failure's message, which buildFromProfile built around "[details] invalid".
                    val name = ErrorBuilder(CallsignError.FIELD_VALIDATION_FAILED)
                    name.message = "Field validation failed"
                    if (failure != null) {
                        stateNext = (stateIndex + 29) % 128
                        text = failure.message
                    }
                    name.developerMessage = text
                    name.cause = failure
                    name.build()
                }

                "ERR_DEVICE_KEY_NOT_FOUND" -> {
                    val name = ErrorBuilder(CallsignError.DEVICE_KEY_NOT_FOUND)
                    val rotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 28
                    val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 64
                    val offset = 187 - View.getDefaultSize(0, 0)
                    name.developerMessage = decodeText(false, rotation, "", length, offset).intern()
                    name.cause = failure
                    name.build()
                }

                "ERR_POLICY_NOT_FOUND" -> {
                    val name = ErrorBuilder(CallsignError.POLICY_NOT_FOUND)
                    name.cause = failure
                    name.build()
                }

                "ERR_VALIDATION_FAILED" -> {
                    val name = ErrorBuilder(CallsignError.OPERATION_FAILED)
                    name.message = "Validation failed"
                    name.cause = failure
                    name.build()
                }

                "ERR_SECURITY_CODE_INVALID" -> {
                    val name = ErrorBuilder(CallsignError.SECURITY_CODE_INVALID)
                    name.cause = failure
                    name.build()
                }

                "ERR_PIN_INVALID" -> {
                    val name = ErrorBuilder(CallsignError.PIN_INVALID)
                    name.cause = failure
                    name.build()
                }

                "ERR_DEVICE_NOT_FOUND",
                "ERR_DEVICE_ALREADY_BOUND" -> {
                    // Two device codes share DEVICE_ERROR. This branch and the policy branch below
                    // set a decoded developer message without reversing it.
                    val name = ErrorBuilder(CallsignError.DEVICE_ERROR)
                    name.cause = failure
                    val maxVolume = AudioTrack.getMaxVolume()
                    val rotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26
                    val length = MotionEvent.axisFromString("") + 32
                    val offset = View.resolveSize(0, 0) + 187
                    name.developerMessage = decodeText(false, rotation, "", length, offset).intern()
                    val result = name.build()
                    val step = stateIndex + 121
                    stateNext = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    result
                }

                "ERR_POLICY_ERROR", "ERR_AUTH_CONFIGURATION_ERROR" -> {
                    // ERR_POLICY_ERROR and ERR_AUTH_CONFIGURATION_ERROR share POLICY_ERROR and the
                    // same decoded developer message.
                    val name = ErrorBuilder(CallsignError.POLICY_ERROR)
                    val rotation = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 25
                    val length = TextUtils.lastIndexOf("", '0', 0) + 83
                    val offset = ExpandableListView.getPackedPositionChild(0L) + 190
                    name.developerMessage = decodeText(false, rotation, "", length, offset).intern()
                    name.cause = failure
                    name.build()
                }

                else -> {
                    // An unknown code keeps the response-based failure as it is, so the category
                    // derived from the result type stands.
                    if (failure == null) {
                        val name = ErrorBuilder(CallsignError.OPERATION_FAILED)
                        name.message = "Unexpected server error: $code"
                        name.build()
                    } else {
                        failure
                    }
                }
            }
        }

        /**
         * Chooses a category from the profile's result type: DENIED defers to deniedError, FAILED
         * gives OPERATION_FAILED, and anything else, including a missing type, gives SERVER_ERROR.
         * A response without a profile becomes SERVER_ERROR, with the response's toString in the
         * summary.
         */
        private fun fromProfile(response: ApiResponse<*>): CallsignFailure {
            val profile = response.profile
            if (profile != null) {
                val error: CallsignError
                if (profile.resultType != null) {
                    val resultType = profile.resultType
                    error = when (resultType) {
                        null -> {
                            stateNext = (stateIndex + 101) % 128
                            CallsignError.SERVER_ERROR
                        }

                        ResponseResultType.DENIED -> deniedError(profile)
                        ResponseResultType.FAILED -> {
                            stateNext = (stateIndex + 89) % 128
                            CallsignError.OPERATION_FAILED
                        }

                        else -> CallsignError.SERVER_ERROR
                    }
                } else {
                    error = CallsignError.SERVER_ERROR
                }
                return buildFromProfile(response, error, profile)
            }
            val name = ErrorBuilder(CallsignError.SERVER_ERROR)
            name.message = "Response: $response"
            return name.build()
        }

        /**
         * Builds the multi-line exception message. It starts with the category name and an
         * optional summary after a colon, then adds one indented line each for a non-empty code,
         * ref, details and developer message, in that fixed order. Empty strings and empty arrays
         * are skipped like nulls. For example, OPERATION_FAILED with summary "Bad request" and
         * code "ERR_BAD_REQUEST" gives "OPERATION_FAILED: Bad request", a newline, and " - server
         * error code: ERR_BAD_REQUEST".
         */
        private fun formatMessage(
            error: CallsignError,
            code: String?,
            ref: String?,
            details: Array<String>?,
            summary: String?,
            developerMessage: String?
        ): String {
            val builder = StringBuilder(error.name)
            if (summary != null && summary.isNotEmpty()) {
                builder.append(": ")
                builder.append(summary)
            }
            if (code != null && code.isNotEmpty()) {
                builder.append("\n - server error code: ")
                builder.append(code)
            }
            if (ref != null) {
                stateNext = (stateIndex + 119) % 128
                if (ref.isNotEmpty()) {
                    val step = stateIndex + 85
                    stateNext = step % 128
                    if (step % 2 == 0) {
                        builder.append("\n - server error ref: ").append(ref)
                        throw NullPointerException()
                    }
                    builder.append("\n - server error ref: ")
                    builder.append(ref)
                }
            }
            // empty is 1 for an empty array and 0 otherwise, so empty xor 1 equals 1 only for a
            // non-empty array. For size 2, empty is 0 and 0 xor 1 = 1, so the details line is
            // written.
            if (details != null) {
                val empty: Int
                if (details.size == 0) {
                    stateNext = (stateIndex + 45) % 128
                    empty = 1
                } else {
                    empty = 0
                }
                if ((empty xor 1) == 1) {
                    builder.append("\n - server error details: ")
                    builder.append(Arrays.toString(details))
                }
            }
            if (developerMessage != null && developerMessage.isNotEmpty()) {
                builder.append("\n - developer message: ")
                builder.append(developerMessage)
            }
            return builder.toString()
        }

        /**
         * A denied result is OPERATION_DENIED unless the server code is exactly
         * ERR_PERMISSION_DENIED. mapServerCode has no branch for that code, so such a failure
         * keeps ERR_PERMISSION_DENIED as its category.
         */
        private fun deniedError(profile: Profile): CallsignError {
            var error = CallsignError.OPERATION_DENIED
            if (profile.errorCode != null) {
                stateNext = (stateIndex + 51) % 128
                if (profile.errorCode == "ERR_PERMISSION_DENIED") {
                    error = CallsignError.ERR_PERMISSION_DENIED
                }
            }
            stateNext = (stateIndex + 15) % 128
            return error
        }

        /**
         * Scans the rationale items in order and stops at the first whose code equals a text
         * produced by decodeText. Any match turns the category into AUTHENTICATOR_BLOCKED;
         * otherwise the incoming category is returned. The comparison text is decoded again for
         * each item examined.
         */
        private fun fromRationale(items: List<RationaleItem>, error: CallsignError): CallsignError {
            val step = stateNext + 81
            stateIndex = step % 128
            var match: RationaleItem? = null
            if (step % 2 != 0) {
                items.iterator()
                throw NullPointerException()
            }
            for (item in items) {
                val itemCode = item.code
                val rotation = 23 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 26
                val offset = Color.alpha(0) + 176
                if (itemCode != decodeText(false, rotation, "", length, offset).intern()) {
                    continue
                }
                val next = stateIndex + 31
                stateNext = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                match = item
                break
            }
            if (match != null) {
                return CallsignError.AUTHENTICATOR_BLOCKED
            }
            return error
        }

        /**
         * Reads the error body of a failed HTTP response, parses it with Gson into ApiResponse and
         * maps it like any other server response. A missing response or body, a read failure
         * (IOException), malformed JSON (JsonSyntaxException) or an IllegalStateException all fall
         * back to SERVER_ERROR with the HttpException as cause. ResponseBody.string() consumes the
         * body, so it can be read only once.
         */
        private fun fromHttpException(exception: Throwable): CallsignFailure {
            val step = stateNext + 29
            stateIndex = step % 128
            val parity = step % 2
            return try {
                val response = (exception as HttpException).response()
                if (parity != 0) {
                    val fault = 30 / 0
                }
                val body: ResponseBody?
                if (response != null) {
                    body = response.errorBody()
                    stateIndex = (stateNext + 125) % 128
                } else {
                    body = null
                }
                if (body != null) {
                    fromErrorResponse(
                        Gson().fromJson(
                            body.string(),
                            ApiResponse::class.java
                        )
                    )
                } else {
                    fromServerError(exception)
                }
            } catch (e1: IOException) {
                fromServerError(exception)
            } catch (e1: IllegalStateException) {
                fromServerError(exception)
            } catch (e1: JsonSyntaxException) {
                fromServerError(exception)
            }
        }

        // Decodes a protected string with helpers resolved and cached through reflection.
        private fun decodeChars(key: String?, shift: Int, data: String?, flip: Char, seed: String?): String {
            val seedArray: CharArray?
            if (seed != null) {
                val step = decodeCount + 89
                decodeCountNext = step % 128
                if (step % 2 == 0) {
                    seedArray = seed.toCharArray()
                    val fault = 20 / 0
                } else {
                    seedArray = seed.toCharArray()
                }
            } else {
                seedArray = null
            }
            val dataArray = data?.toCharArray()
            val keyArray: CharArray?
            if (key != null) {
                decodeCountNext = (decodeCount + 93) % 128
                keyArray = key.toCharArray()
                decodeCountNext = (decodeCount + 3) % 128
            } else {
                keyArray = null
            }
            // DecodeState carries the position and the last mixed value between this loop and the
            // reflectively invoked helpers.
            val state = DecodeState()
            // seed, key and data must all be non-null here because of the !! operators. The key
            // needs at least three characters and the seed at least one, because of the writes to
            // keyCopy[2] and seedCopy[0].
            val length = seedArray!!.size
            val seedCopy = CharArray(length)
            val keyLength = keyArray!!.size
            val keyCopy = CharArray(keyLength)
            // Working copies leave the caller's arrays untouched while the loop overwrites their
            // entries.
            System.arraycopy(seedArray, 0, seedCopy, 0, length)
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor flip.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift).toChar()
            val outLength = dataArray!!.size
            val out = CharArray(outLength)
            state.index = 0
            // The loop advances state.index itself at the end of each pass. The first two helpers
            // read the state and return indexes into the working arrays.
            while (state.index < outLength) {
                // Each helper Method is looked up once, with its class from
                // PendingRequest.loadClass, and stored in methodCache under a fixed integer key,
                // so later calls skip the reflective lookup.
                val cache = PendingRequest.methodCache
                val keyIndex = try {
                    var method = cache[-966754246]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = PendingRequest.loadClass(
                            231 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                            TextUtils.getTrimmedLength("") + 33,
                            (ExpandableListView.getPackedPositionGroup(0L) + 45198).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeName(2, 0, 0), Any::class.java)
                        cache[-966754246] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception, and other
                    // errors are rethrown unchanged.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var method = cache[1837451234]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = PendingRequest.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1926,
                            33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (31053 - (android.os.Process.myPid() shr 22)).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java)
                        cache[1837451234] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 limits this read to seed positions 0 through 3.
                val seedMix = seedCopy[state.index % 4].code * 32718
                val keyValue = keyCopy[keyIndex]
                try {
                    var method = cache[1283650559]
                    if (method == null) {
                        val owner = PendingRequest.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1000,
                            33 - TextUtils.indexOf("", "", 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 41461).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(27, 0, 0),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        cache[1283650559] = method
                    }
                    (method as Method).invoke(null, state, seedMix, keyValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val seedMix2 = seedCopy[seedIndex].code * 32718
                val keyValue2 = keyCopy[keyIndex]
                val mixed = try {
                    var method = cache[-607489396]
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val owner = PendingRequest.loadClass(
                            2792 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            66 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (Color.green(0) + 57242).toChar()
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.java, Int::class.java)
                        cache[-607489396] = method
                    }
                    (method as Method).invoke(null, seedMix2, keyValue2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed value and state.value are written back into the working arrays, so
                // every later character depends on the earlier ones. Reordering these writes would
                // change all later output.
                keyCopy[seedIndex] = mixed
                seedCopy[seedIndex] = state.value
                val current = seedCopy[seedIndex]
                val position = state.index
                val xorKey = -0x5fdc1f80039bda74L
                // Each output character is the XOR of the updated seed character, the data
                // character and the three key fields masked by xorKey, cut to 16 bits by the final
                // toChar().
                out[position] = (current.code.toLong() xor
                        dataArray[position].code.toLong() xor
                        (keyLong xor xorKey) xor
                        (keyInt.toLong() xor xorKey).toInt().toLong() xor
                        (keyChar.code.toLong() xor xorKey).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            return String(out)
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(seed: Int, offset: Short, count: Short): String {
            // The first character is 122 - seed*2, and each following one subtracts the next table
            // byte from the running value. The result length is 1 - count*2, so count must be zero
            // or negative. With count 0, which every caller here passes, one character is produced
            // and the table is not read. Bytes become characters through & 0xff, giving values
            // from 0 to 255.
            var index = offset * 3 + 4
            val bytes = ENCODED_BYTES
            var value = 122 - seed * 2
            val result = ByteArray(1 - count * 2)
            val last = 0 - count * 2
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position++ == last) {
                    break
                }
                value -= bytes[index]
                index++
            }
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }

        // Decodes a protected string, then optionally rotates and reverses it.
        private fun decodeText(reverse: Boolean, rotation: Int, data: String?, length: Int, offset: Int): String {
            val source: CharArray?
            if (data != null) {
                textDecodeCountNext = (textDecodeCount + 49) % 128
                source = data.toCharArray()
                textDecodeCountNext = (textDecodeCount + 29) % 128
            } else {
                source = null
            }
            // Each of the first length characters of data is shifted by offset, then replaced by a
            // helper's result combined with textDecodeKey, so data must hold at least length
            // characters.
            val state = TextDecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index. The second helper receives the
            // state and must move it forward for the loop to end.
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                val shifted = (offset + state.current.code).toChar()
                chars[index] = shifted
                val decodeKey = textDecodeKey
                val cache = PendingRequest.methodCache
                val mixed = try {
                    var method = cache[73069122]
                    if (method == null) {
                        val owner = PendingRequest.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2792,
                            67 - TextUtils.indexOf("", "", 0, 0),
                            (57242 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.java, Int::class.java)
                        cache[73069122] = method
                    }
                    (method as Method).invoke(null, shifted.code, decodeKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = mixed
                try {
                    // The cache key -1770709330 is used both here and in the reverse loop below.
                    // Whichever runs first stores the Method, and the other reuses it without
                    // loading its own class.
                    var method = cache[-1770709330]
                    if (method == null) {
                        val owner = PendingRequest.loadClass(
                            3104 - android.os.Process.getGidForName(""),
                            android.os.Process.getGidForName("") + 52,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Any::class.java)
                        cache[-1770709330] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first arraycopy moves the first two characters to the end, and the
            // second moves the rest to the front. A rotation greater than length makes arraycopy
            // throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = state.rotation
                System.arraycopy(copy, 0, chars, length - tail, tail)
                val head = state.rotation
                System.arraycopy(copy, head, chars, 0, length - head)
            }
            // Writes reversed[i] from chars[length-1-i], so "cdeab" becomes "baedc". As above,
            // state.index moves forward only inside the invoked helper.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    textDecodeCount = (textDecodeCountNext + 93) % 128
                    reversed[index] = chars[length - index - 1]
                    try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-1770709330]
                        if (method == null) {
                            val uptime = SystemClock.elapsedRealtimeNanos()
                            val distance = PointF.length(0.0f, 0.0f)
                            val owner = PendingRequest.loadClass(
                                3106 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                51 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            method = owner.getMethod("", Any::class.java, Any::class.java)
                            cache[-1770709330] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

    }
}

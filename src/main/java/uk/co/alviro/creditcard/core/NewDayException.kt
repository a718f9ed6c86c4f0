package uk.co.alviro.creditcard.core

/**
 * The app's own errors, as support.ApiErrorMapper maps a failed server response to them. [msg] is
 * the server's message and [code] its status code, where known.
 */
open class NewDayException(
    val msg: String? = null,
    val code: Int? = null,
    cause: Throwable? = null
) : Exception(msg, cause)

class Connection : NewDayException()
class Unknown(msg: String? = null, code: Int? = null) : NewDayException(msg, code)
class InternalServerError(msg: String? = null) : NewDayException(msg)
class InvalidRequest(val remainingAttempts: Int? = null) : NewDayException()
class InvalidParameters : NewDayException()
class MissingParameterException(msg: String? = null) : NewDayException(msg)
class MakePaymentException(msg: String? = null) : NewDayException(msg)
class UnableToParseResponse : NewDayException()
class UnsupportedAPIVersion : NewDayException()
class UnsupportedStatusCode : NewDayException()
class DatabaseError : NewDayException()
class Custom : NewDayException()
class TombstoneException : NewDayException()
class Unauthorised : NewDayException()
class UserDeregistered : NewDayException()
class BrandClosedError : NewDayException()
class AccountNotFound : NewDayException()
class AccountLocked : NewDayException()
class AccountSuspended : NewDayException()
class AccountBlocked : NewDayException()
class AccountSuspectedFraud : NewDayException()
class AccountPasswordLocked : NewDayException()
class AccountPasscodeLocked : NewDayException()
class PasscodeContainsBirthdayError : NewDayException()
class PasscodeIsRepeatingError : NewDayException()
class PasscodeIsSequentialError : NewDayException()

/** A GraphQL call that failed; [cause] is the client's error, where it gave one. */
class GraphQLException(cause: Throwable? = null) : NewDayException(cause?.message, cause = cause)

/** An error that the chat reported through its state. */
class ChatStateException(cause: Throwable? = null) : NewDayException(cause?.message, cause = cause)

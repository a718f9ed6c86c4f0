/*
 * Turns a failed APIResponse into an exception for callers to throw. toException first works out
 * an error type string: parseErrorType reads the first error type from the JSON body, and
 * statusCodeToErrorType supplies one from the status code when the body cannot be parsed. A known
 * type selects a specific exception, and a few types also post a BusEvent so other listeners
 * react. A null, empty or unmatched type falls through to buildGenericException, which looks for
 * passcode rule names in the raw body and otherwise returns Unknown with the message and code.
 */
package support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import eventbus.EventBus
import uk.co.alviro.android.dataclasses.ApiErrorResponse
import uk.co.alviro.android.dataclasses.asErrorResponse
import uk.co.alviro.android.dataclasses.getErrorMessage
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspectedFraud
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.Custom
import uk.co.alviro.creditcard.core.DatabaseError
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.InvalidParameters
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.MakePaymentException
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.PasscodeContainsBirthdayError
import uk.co.alviro.creditcard.core.PasscodeIsRepeatingError
import uk.co.alviro.creditcard.core.PasscodeIsSequentialError
import uk.co.alviro.creditcard.core.TombstoneException
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.UnsupportedAPIVersion
import uk.co.alviro.creditcard.core.UnsupportedStatusCode
import uk.co.alviro.creditcard.core.UserDeregistered
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

class ApiErrorMapper constructor(
      private val eventBus: EventBus)
   : ErrorMapper {

   override fun toException(apiResponse: APIResponse): Exception {
      val errorType = parseErrorType(apiResponse)

      var exception : NewDayException? = null
      when (errorType) {
         "Tombstone" -> {
            // The event is posted on every call, before the exception is even thrown, so each
            // mapping of a tombstone response notifies the bus once.
            eventBus.post(BusEvent.TOMBSTONE)
            exception = TombstoneException()
         }
         "ConnectionException" -> {
            exception = Connection()
         }
         "UnableToParseResponse" -> {
            exception = UnableToParseResponse()

         }
         "UnsupportedAPIVersion" -> {
            exception = UnsupportedAPIVersion()
         }
         "UnknownHostException" -> {
            // UnknownHostException and ConnectionException both map to the same Connection
            // exception.
            exception = Connection()
         }
         "DatabaseException" -> {
            exception = DatabaseError()
         }
         "InternalServerError" -> {
            eventBus.post(BusEvent.SERVER_ISSUE)
            exception = InternalServerError(apiResponse.getErrorMessage())
         }
         "CustomException" -> {
            exception = Custom()
         }
         "InvalidParametersException" -> {
            exception = InvalidParameters()
         }
         "MakePaymentException" -> {
            exception = MakePaymentException(apiResponse.getErrorMessage())
         }
         "InvalidRequestException" -> {
            // The body is read again here because the error type alone does not carry the
            // remaining attempt count.
            val errorResponse = apiResponse.asErrorResponse()

            // The last error whose data holds remainingAttempts wins; for example, errors with
            // counts 3 then 1 give 1. With no such error, or no parsed body, the count is 0.
            val attemptsLeft = errorResponse?.errors?.lastOrNull { it.data?.remainingAttempts != null }?.data?.remainingAttempts?.toInt() ?: 0
            exception = InvalidRequest(attemptsLeft)
         }
         "UserDeregisteredException" -> {
            exception = UserDeregistered()
         }
         "AccountNotFoundException" -> {
            exception = AccountNotFound()
         }
         "AccountLockedException" -> {
            exception = AccountLocked()
         }
         "AccountSuspendedException" -> {
            exception = AccountSuspended()
         }
         "AccountBlockedException" -> {
            exception = AccountBlocked()
         }
         "AccountSuspectedFraud" -> {
            exception = AccountSuspectedFraud()
         }
         "AccountPasswordLockedException" -> {
            exception = AccountPasswordLocked()
         }
         "AccountPasscodeLockedException" -> {
            exception = AccountPasscodeLocked()
         }
         "BrandClosed" -> {
            exception = BrandClosedError()
         }
         "UnsupportedStatusCode" -> {
            exception = UnsupportedStatusCode()
         }
         "UnauthorisedException" -> {
            eventBus.post(BusEvent.UNAUTHORISED)
            exception = Unauthorised()
         }
      }

      // The value is null only when no branch matched, which routes to the generic builder.
      exception?.let {
         return it
      } ?: run {
         return buildGenericException(apiResponse)
      }
   }

   private fun buildGenericException(response: APIResponse): Exception {
      // A null body becomes empty, matches no passcode rule and yields Unknown.
      val error = response.error ?: ""
      // checks the error body for passcode rule violations
      return when {
         // The checks run in order, so a body naming both the birthday and repeated-digit rules
         // gives PasscodeContainsBirthdayError.
         error.contains("passcodeDateOfBirth", ignoreCase = true) -> PasscodeContainsBirthdayError()
         error.contains("passcodeRepeatedDigits", ignoreCase = true) -> PasscodeIsRepeatingError()
         error.contains("passcodeSequentialDigits", ignoreCase = true) -> PasscodeIsSequentialError()
         else -> Unknown(response.getErrorMessage(), response.code)
      }
   }

   private fun parseErrorType(response: APIResponse): String? {
      return try {
         // When the body is null, this let yields null without throwing, so the status code is not
         // consulted and the generic path is taken.
         response.error?.let {
            // an error body that cannot be parsed falls back to the status code
            val apiErrorResponse: ApiErrorResponse? = try {
               // A Moshi adapter is built on every call; a malformed body makes fromJson throw.
               val adapter: JsonAdapter<ApiErrorResponse> = Moshi.Builder().build().adapter(ApiErrorResponse::class.java)
               adapter.fromJson(it)
            } catch (e: Exception) {
               // Rethrowing lets the outer catch handle any parse failure through the status code.
               throw e
            }
            // Only the first error's type is used; an empty errors list gives null, which leads to
            // the generic exception.
            apiErrorResponse?.errors?.firstOrNull()?.type
         }
      } catch (e: Exception) {
         statusCodeToErrorType(response)
      }
   }


   private fun statusCodeToErrorType(response: APIResponse): String {
      return when {
         // For example, a 503 response with an unparseable body maps to InternalServerError, which
         // also posts SERVER_ISSUE.
         response.code == 403 -> "UnauthorisedException"
         response.code == 418 -> "Tombstone"
         response.code in 500..599 -> "InternalServerError"
         response.code == 705 -> "ConnectionException"
         response.code == 701 -> "UnknownHostException"
         else -> ""
      }
   }
}

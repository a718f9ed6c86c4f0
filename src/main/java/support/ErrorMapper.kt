package support

import uk.co.alviro.auth.APIResponse

/** Turns a failed response into the exception that the app's screens understand. */
interface ErrorMapper {
    fun toException(apiResponse: APIResponse): Exception
}

/*
 * Provides a base for repositories that fetch API responses and report failures. runAsync moves
 * work to the io dispatcher and returns any non-null cached value. Otherwise it awaits getData,
 * then either reports and throws the mapped exception, or records the endpoint as a success and
 * converts the response with onSuccess.
 */
package uk.co.alviro.creditcard.core.base

import events.EventLogger
import kotlinx.coroutines.withContext
import support.ErrorMapper
import helpers.Dispatchers
import logging.Logger
import analytics.Analytics
import uk.co.alviro.android.toAnalyticsEndpoint
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.Unknown

abstract class Repository(
    private val exceptionMapper: ErrorMapper,
    private val analytics: Analytics,
    private val eventLogger: EventLogger,
    private val reporting: Logger,
    private val dispatchers: Dispatchers
) {

    // The build type is fixed at compile time
    private val isNonReleaseBuild: Boolean
        get() = !"release".contains("release", ignoreCase = true)


    /**
     * Only these three mapped error types count as server failures; logFailedResponse ignores any
     * other mapped exception.
     */
    open fun isServerFailure(exception: Exception): Boolean {
        return exception is InternalServerError ||
                exception is Unknown ||
                exception is UnableToParseResponse
    }

    /**
     * A null requestUrl skips the per-endpoint analytics but still sends the exception report.
     */
    open fun logFailedResponse(response: APIResponse) {
        val mappedException = exceptionMapper.toException(response)
        if (isServerFailure(mappedException)) {
            response.requestUrl?.let {
                analytics.logServerResponseFail(it.toAnalyticsEndpoint(), mappedException)
                if (isNonReleaseBuild) {
                    eventLogger.log(
                        "Repository",
                        "URL failure: $it - Response ${response.code}: ${response.body}\nError: ${response.error}",
                        false
                    )
                }
            }

            // Internal server errors also raise the server-down named event.
            if (mappedException is InternalServerError) {
                analytics.logNamedEvent(analytics.serverDownEventName())
            }

            reporting.logException(Exception("Got ${response.code}: ${response.error} when hitting ${response.requestUrl}"))
        }
    }

    suspend fun <T> runAsync(
        getCache: () -> T? = { null },
        getData: suspend () -> APIResponse,
        onSuccess: (APIResponse) -> T,
        onFailure: ((APIResponse) -> Unit)? = null
    ): T = withContext(dispatchers.io) {
        // A non-null cache value returns at once, so getData, analytics and onSuccess are all
        // skipped.
        getCache()?.let { return@withContext it }

        val response = getData()

        if (!response.isSuccessful) {
            onFailure?.invoke(response)
            logFailedResponse(response)
            // The caller receives the exception mapped from the response, whether or not it
            // counted as a server failure.
            throw exceptionMapper.toException(response)
        }

        response.requestUrl?.let {
            analytics.logServerResponseSuccess(it.toAnalyticsEndpoint())
            if (isNonReleaseBuild) {
                eventLogger.log(
                    "Repository",
                    "URL success: " + it + " - Response " + response.code + ": " + response.body,
                    false
                )
            }
        }

        // onSuccess also runs on the io dispatcher, and its result is what runAsync returns.
        return@withContext onSuccess(response)
    }
}

/*
 * Maps responses of a 3DS1 challenge request into Result2. A non-blank string body becomes a
 * ThreeDS1ChallengeResponse tied to transactionId, while HTTP errors and exceptions become logged
 * IoError results.
 */
package d.a.c.h.challenge

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResponse
import sdk.internal.core.Logger2
import sdk.internal.core.data.Result2
import app.network.adapter.ApiResult
import sdk.internal.core.domain.error.SdkException
import sdk.internal.core.domain.error.WrappedSdkException

class ThreeDs1ChallengeCall(val transactionId: String) :
    ResultMapper<ThreeDS1ChallengeResponse>() {

    override fun <T : Any> parseResponse(
        body: T,
        statusCode: Int
    ): Result2<ThreeDS1ChallengeResponse> {
        Logger2.debug(Application.EzEtbCCx("") + body)

        // check throws IllegalStateException when the body is not a String or is blank; after it,
        // body is smart-cast to String.
        check(body is String) { Application.EzEtbCCx("") }
        check(body.isNotBlank()) { Application.EzEtbCCx("") }

        return Result2.Success(ThreeDS1ChallengeResponse(transactionId, body))
    }

    override fun mapStatusError(error: ApiResult.HttpError): Result2<ThreeDS1ChallengeResponse> {
        // The HTTP status code is appended to the message, so a 500 response ends the message with
        // 500.
        val sdkException = WrappedSdkException(Application.EzEtbCCx(""), Application.EzEtbCCx("") + error.code)
        return Result2.IoError(sdkException).also {
            Logger2.error(Application.EzEtbCCx(""), (it as Result2.IoError).error)
        }
    }

    override fun mapException(exception: Exception): Result2<ThreeDS1ChallengeResponse> {
        // SdkException instances pass through unchanged; anything else is wrapped, keeping its
        // message and cause.
        val error = if (exception is SdkException) {
            exception
        } else {
            WrappedSdkException(Application.EzEtbCCx(""), exception.message, exception)
        }
        return Result2.IoError(error).also { Logger2.error(Application.EzEtbCCx(""), exception) }
    }
}

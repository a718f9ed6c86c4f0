// Stand-ins for the 3-D Secure vendor SDK's response mapping bases (outside code that can't be had):
// a body maps through parseResponse, an HTTP error through mapStatusError, a failure through
// mapException.
package d.a.c.h.challenge

import android.view.View
import app.network.adapter.ApiResult
import sdk.internal.core.data.Result2

abstract class ResultFactory<R> {
    abstract fun <T : Any> parseResponse(body: T, statusCode: Int): Result2<R>
}

abstract class ResultMapper<R> : ResultFactory<R>() {
    abstract fun mapStatusError(error: ApiResult.HttpError): Result2<R>
    abstract fun mapException(exception: Exception): Result2<R>

    fun map(result: ApiResult<Any>): Result2<R> = when (result) {
        is ApiResult.Success -> parseResponse(result.successBody, result.successCode)
        is ApiResult.HttpError -> mapStatusError(result)
        is ApiResult.NetworkError -> mapException(result.error as? Exception ?: Exception(result.error))
        is ApiResult.SslError -> mapException(result.error as? Exception ?: Exception(result.error))
    }
}

/** Re-runs a challenge step's logging when the native challenge view is laid out again. */
class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {}

    companion object
}

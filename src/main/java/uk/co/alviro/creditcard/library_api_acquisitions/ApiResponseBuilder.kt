/*
 * Turns a Retrofit response with a String body into an APIResponse carrying the status code, URL
 * and headers, plus either parsed data or an error text. Moshi parses successful non-empty bodies
 * into outputClass, optionally reduced to their DataWrapper content. Parse failures are also sent
 * to Crashlytics.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import okhttp3.Headers
import retrofit2.Response
import uk.co.alviro.auth.APIResponse

interface ApiResponseBuilder {
    /**
     * Implemented by wrapper payloads whose inner data replaces the whole object when unwrap is
     * true.
     */
    interface DataWrapper
    {
        val data: Any?
    }

    fun parseResponse(response: Response<*>?, outputClass: Class<*>, unwrap: Boolean): APIResponse {

        if (response == null)
            return APIResponse(702, null, false, "No Response received", null, null, null)

        var apiResponse: APIResponse? = null

        val responseHeaders: Headers? = response.headers()

        val url = response.raw().request.url
        // The body is cast to String, so the response must come from an endpoint typed
        // Response<String>.
        apiResponse = APIResponse(response.code(), response.body() as String?, false, null, url, null, responseHeaders)

        if (!response.isSuccessful) {
            apiResponse.isSuccessful = false
            val error = response.errorBody()
            // string() reads the whole error body, which can be consumed only once.
            apiResponse.error = error?.string()
        } else {
            val body = apiResponse.body
            if (body != null && !body.isEmpty())
            {
                try {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter<Any>(outputClass)

                    apiResponse.data = jsonAdapter.fromJson(body)

                    // The payload may be wrapped; keep only its inner data
                    if (unwrap)
                        // If the parsed object is not a DataWrapper, this cast throws and the
                        // catch below reports it as a parse failure.
                        apiResponse.data = (apiResponse.data as DataWrapper?)?.data

                    apiResponse.isSuccessful = true

                } catch (ex: Exception) {
                    apiResponse.isSuccessful = false

                    val jsonParseException = Exception("Unable to parse JSON response for class ${outputClass.simpleName}: ${ex.localizedMessage}")
                    apiResponse.error = jsonParseException.message

                    FirebaseCrashlytics.getInstance().recordException(jsonParseException)
                }
            }
            else
            {
                // An empty or missing body counts as success only for 204 No Content; for example,
                // a 200 with "" fails.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT)
                    apiResponse.isSuccessful = true
                else {
                    apiResponse.isSuccessful = false;
                    apiResponse.error = "No response body received"
                }
            }
        }

        return apiResponse
    }
}

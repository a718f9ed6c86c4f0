/*
 * Runs a two-step OIDC authorization against authorizeApi. getSessionId calls authorize without a
 * cookie and reads the session id from the "id" Set-Cookie header. getAuthCode then repeats the
 * call with that id sent as a cookie and takes the code parameter from the Location header. Both
 * calls send the transaction context as URL-safe Base64 JSON, with the raw user id as subscriber.
 * A missing or empty value fails with a SERVER_ERROR SdkException.
 */
package com.lannono.sdk.internal

import android.util.Base64
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext
import com.google.gson.Gson
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import java.net.HttpCookie
import kotlin.text.Regex

/**
 * Implementation of [RemoteService] that initiates an OIDC transaction and
 * obtains an authorization code from the server.
 */
internal class OpenIdAuthorizeService(private val authorizeApi: OAuthAuthorizeApi, invocationExecutor: ActivationFlow)
    : ResponseHandlerBase(invocationExecutor) {

    suspend fun getSessionId(request: OpenIdRequestDetails, rawUserId: String): String =
        try {
            val response = authorizeApi.authorize(
                request.clientId,
                encodeTransactionContext(request.transactionContext),
                subscriberId = rawUserId
            )
            // Awaiting the wrapped Single turns any error signalled by handleErrors into a thrown
            // exception before the headers are read.
            handleErrors(Single.just(response)).await()
            response
                .headers()
                .values("Set-Cookie")
                .asSequence()
                .map { header ->
                    // Only the leading name=value pair of the header is used
                    val nameValue = header.split(";").map { it.trim() }.first().split("=")
                    // For "id=abc123; Path=/" this yields name "id" and value "abc123". A pair
                    // without '=' gets a null value, which leads to the throw below.
                    HttpCookie(nameValue.first(), if (nameValue.size > 1) nameValue.last() else null)
                }
                .firstOrNull { it.name == "id" }
                ?.value
                ?.takeIf { it.isNotEmpty() }
                ?: throw SdkException.Builder(CallsignError.SERVER_ERROR)
                    .apply { message = "Failed to initiate OIDC transaction." }
                    .build()
        } catch (e: Throwable) {
            // Every failure inside the try, including the SdkException built above, passes through
            // SdkException.from before it is rethrown.
            throw SdkException.from(e)
        }

    suspend fun getAuthCode(request: OpenIdRequestDetails, rawUserId: String, sessionCookie: String): String =
        try {
            val response = authorizeApi.authorize(
                request.clientId,
                encodeTransactionContext(request.transactionContext),
                cookie = "id=$sessionCookie",
                subscriberId = rawUserId
            )
            handleErrors(Single.just(response)).await()
            // groupValues.first() is the whole match, including the leading ? or &, which is why
            // substringAfter is needed. For a Location ending in "?state=s&code=xyz" the match is
            // "&code=xyz" and the result is "xyz". A missing header becomes an empty string, so
            // the regex finds nothing.
            response
                .headers()
                .values("Location")
                .firstOrNull()
                .orEmpty()
                .let { Regex("""[?&]code=([^&]+)""").find(it) }
                ?.groupValues
                ?.firstOrNull()
                ?.substringAfter("code=")
                ?.takeIf { it.isNotEmpty() }
                ?: throw SdkException.Builder(CallsignError.SERVER_ERROR)
                    .apply { message = "Failed to obtain AuthCode from server." }
                    .build()
        } catch (e: Throwable) {
            throw SdkException.from(e)
        }

    /**
     * Encodes transaction context as JSON in URL-safe Base64.
     *
     * @param transactionContext context to encode
     */
    private fun encodeTransactionContext(transactionContext: TransactionContext): String {
        SdkComponent.getInstance()
        val gson: Gson = SdkComponent.getGson()
        val json = gson.toJson(transactionContext)
        SdkComponent.getInstance()
        SdkComponent.getEncoder()
        // URL_SAFE uses - and _ in place of + and /. NO_PADDING drops trailing '=' and NO_WRAP
        // leaves out line breaks. Together they let the value go into a request parameter
        // unchanged.
        val encoded = Base64.encode(
            json.toByteArray(charset("UTF8")),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        return String(encoded, charset("UTF8"))
    }

    companion object
}

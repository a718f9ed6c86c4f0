/*
 * Turns Rx-based calls into suspend functions for an OpenID exchange. The fetcher's subscriber id
 * feeds both the display-value and id requests sent through the bind-response process. The session
 * flow supplies the pending requests and a transaction result. A blank subscriber id or an empty
 * pending list throws a CallsignFailure with REQUEST_ERROR. The dispatcher is only exposed so
 * callers can switch context with it.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.common.data.network.model.TransactionResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await

internal class OpenIdAuthenticator private constructor(
    private val process: AuthBindResponseProcess,
    private val flow: AuthSessionFlow,
    private val fetcher: ChallengeFetcher,
    @JvmField val dispatcher: CoroutineDispatcher
) {

    /**
     * Secondary constructor that supplies Dispatchers.IO as the dispatcher.
     */
    constructor(
        process: AuthBindResponseProcess,
        flow: AuthSessionFlow,
        fetcher: ChallengeFetcher
    ) : this(process, flow, fetcher, Dispatchers.IO)

    internal suspend fun resolveDisplayValue(details: OpenIdRequestDetails): String {
        return process.requestDisplayValue(details, fetchSubscriberId())
    }

    /**
     * Awaits the fetcher again on every call rather than caching. A null, empty or whitespace-only
     * id throws, so callers always receive a non-blank string.
     */
    private suspend fun fetchSubscriberId(): String {
        val subscriberId = fetcher.subscriberId.await()
        if (subscriberId.isNullOrBlank()) {
            val builder = CallsignFailure.Builder(CallsignError.REQUEST_ERROR)
            builder.message = "Invalid Subscriber Id."
            throw builder.build()
        }
        return subscriberId
    }

    internal suspend fun fetchId(details: OpenIdRequestDetails, displayValue: String): String {
        return process.requestId(details, fetchSubscriberId(), displayValue)
    }

    internal suspend fun fetchTransactionResult(): TransactionResult {
        val requests = flow.pendingRequests.await()
        if (requests.isEmpty()) {
            val builder = CallsignFailure.Builder(CallsignError.REQUEST_ERROR)
            builder.message = "No pending requests found."
            throw builder.build()
        }

        // Only the first pending request is used, and any others are ignored.
        val requestId = requests.first().id
        return flow.getTransactionResult(requestId).await()
    }

    companion object
}

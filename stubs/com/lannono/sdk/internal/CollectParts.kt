package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.common.data.network.model.TransactionResult
import io.reactivex.Single
import com.lannono.sdk.authentication.PendingRequest as RequestEntry

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that confirmPushNotificationToken and
 * OpenIdAuthenticator name, and the names these files give classes that stand elsewhere.
 */

/** The hidden-string decoder's cursor, as confirmPushNotificationToken names DecodeState. */
typealias `initTouchDataRecording$lambda$1` = DecodeState

/** The cursor's position. */
var DecodeState.getId: Int
    get() = index
    set(value) {
        index = value
    }

/** The decoder helpers' cache, under the name confirmPushNotificationToken reads it by. */
val PendingRequest.`AuthMetadata$1`: MutableMap<Int, Any?> get() = methodCache

/** The key store's token provider, as confirmPushNotificationToken asks for it. */
fun KeyStoreManager.getAuthenticatorChallengeData(): TokenProvider = tokenProvider

/** The provider's token. */
fun TokenProvider.AuthenticatorChallengeData(): String = token

/** What confirming the push token gives: the key store's token, or why there is none. */
class TokenResult private constructor(val token: String?, val error: String?) {
    companion object {
        /** The token was read. */
        @JvmStatic
        fun getAuthenticatorChallengeData(token: String) = TokenResult(token, null)

        /** The key store gave no token. */
        @JvmStatic
        fun getId(message: String) = TokenResult(null, message)
    }
}

/** The OpenID authorize service, as OpenIdAuthenticator names OpenIdAuthorizeService. */
internal typealias AuthBindResponseProcess = OpenIdAuthorizeService

/** The authorize call's session id. */
internal suspend fun OpenIdAuthorizeService.requestDisplayValue(details: OpenIdRequestDetails, subscriberId: String) =
    getSessionId(details, subscriberId)

/** The authorization code for that session. */
internal suspend fun OpenIdAuthorizeService.requestId(details: OpenIdRequestDetails, subscriberId: String, sessionId: String) =
    getAuthCode(details, subscriberId, sessionId)

/** The subscriber id of the account bound on this device (blank where it has none). */
internal val ChallengeFetcher.subscriberId: Single<String>
    get() = SdkRepository.getInstance().subscriber.map { it.subscriberId ?: "" }

/**
 * The SDK's authentication session flow: the requests pending for this device, from the SDK's repository; the
 * repository stand-in has no gateway part that looks up a request's result, so that ends in NOT_AVAILABLE.
 */
class AuthSessionFlow() {
    /**
     * The flow the hub makes over its parts (initializer, crypto wrapper, signer, crypto holder, subscriber, loading
     * indicator, id, profiles): it reads the SDK repository, not them.
     */
    constructor(
        initializer: Any?, cryptoWrapper: Any?, signer: Any?, holder: Any?,
        subscriber: Any?, indicator: Any?, id: Any?, profiles: Any?,
    ) : this()

    val pendingRequests: Single<List<RequestEntry>>
        get() = SdkRepository.getInstance().fetchPendingRequests()

    fun getTransactionResult(requestId: String): Single<TransactionResult> =
        Single.error(CallsignFailure.Builder(CallsignError.NOT_AVAILABLE).apply { message = "Not available in this stand-in" }.build())
}

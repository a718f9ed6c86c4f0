/*
 * Supplies a challenge id, preferring the id held in ChallengeIdCache and otherwise fetching a new
 * challenge using the stored key id.
 */
package com.lannono.sdk.internal

import io.reactivex.Maybe
import io.reactivex.Single

internal class ChallengeFetcher(private val api: ChallengeApi, private val callback: ChallengeIdCache) {
    private val linking: ChallengeStorage = SdkComponents.getInstance().challengeStorage

    fun load(): Single<String> {
        val authenticator = callback.cachedId
        // Single.defer means key loading and the network fetch run only on subscription, and only
        // when the cache held no id. A cached id never reaches onChallengeIdReceived.
        return (if (authenticator != null) Maybe.just(authenticator) else Maybe.empty()).switchIfEmpty(
            Single.defer {
                linking.loadKeyId()
                    .flatMap { keyId -> api.fetchChallenge(keyId) }
                    .map { response -> response.id }
                    .doOnSuccess { challengeId -> onChallengeIdReceived(challengeId) }
            }
        )
    }

    /**
     * The cache is updated even with a null or empty id, but only a non-empty id is persisted.
     * BiometricStore.refresh runs in every case.
     */
    fun onChallengeIdReceived(challengeId: String?) {
        callback.update(challengeId)

        if(!challengeId.isNullOrEmpty()) {
            linking.saveChallengeId(challengeId)
        }

        SdkComponents.getInstance().biometricStore
        BiometricStore.refresh()
    }
}

package com.lannono.sdk.internal

import io.reactivex.Single

/**
 * Stand-ins for the parts of the Callsign SDK that ChallengeFetcher works over (vendor code that can't be had):
 * the challenge call its caller hands in, the cache of the current challenge id, the store of the key id and the
 * last challenge id, and the biometric store that a new challenge refreshes.
 */
interface ChallengeApi {
    /** Asks the gateway for a new challenge for the device key [keyId]. */
    fun fetchChallenge(keyId: String): Single<Challenge>

    class Challenge(val id: String)
}

/** The challenge id in use, if any. */
class ChallengeIdCache {
    var cachedId: String? = null
        private set

    fun update(challengeId: String?) {
        cachedId = challengeId
    }
}

/** The device's key id (the id the request signer signs under) and the last challenge id received. */
class ChallengeStorage {
    @Volatile
    var challengeId: String? = null
        private set

    fun loadKeyId(): Single<String> = Single.fromCallable { SdkRepository.getInstance().deviceId }

    fun saveChallengeId(challengeId: String) {
        this.challengeId = challengeId
    }
}

/** The biometric state: refreshing it ends the current biometric session, so the next challenge starts a new one. */
class BiometricStore {
    companion object {
        @JvmStatic
        fun refresh() = BiometricSession.release()
    }
}

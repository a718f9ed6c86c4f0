package com.lannono.sdk.internal

import io.reactivex.Completable
import io.reactivex.Single
import j8.a_2
import java.util.concurrent.ConcurrentHashMap

/*
 * Stand-ins for Callsign SDK parts (vendor code that can't be had) that the lookup `StringLookup` and the
 * challenge-response base `customAttributes` name and no bundled file holds. Called members only.
 */

/**
 * A stand-in for the SDK's provider that `StringLookup` makes one of per instance: a store of values keyed by
 * (resId, key). `fetchFaq` fills an entry from the provider's source, `fetchCachedFaq` does so only when the entry is
 * not stored yet, `observeString` reads a stored entry (an error while none is stored). The source is where the
 * SDK's server would supply the content; no bundled API serves it.
 */
class StringProvider(private val source: (Int, String) -> Single<String>) {
    private val store = ConcurrentHashMap<Pair<Int, String>, String>()

    fun fetchFaq(resId: Int, key: String): a_2 =
        a_2.wrap(source(resId, key).doOnSuccess { store[resId to key] = it }.ignoreElement())

    fun observeString(resId: Int, key: String): Single<String> = Single.defer {
        store[resId to key]?.let { Single.just(it) }
            ?: Single.error(NoSuchElementException("Nothing stored for $resId/$key"))
    }

    fun fetchCachedFaq(resId: Int, key: String): a_2 =
        a_2.wrap(Completable.defer { if (store.containsKey(resId to key)) Completable.complete() else fetchFaq(resId, key) })

    companion object {
        /** The source while no bundled API serves the SDK's content: every fetch fails. */
        @JvmField
        val NO_SOURCE: (Int, String) -> Single<String> =
            { resId, key -> Single.error(UnsupportedOperationException("No content source for $resId/$key")) }
    }
}

/** A new provider for a `StringLookup`, over the only source there is ([StringProvider.NO_SOURCE]). */
fun SdkComponents.createProvider(): StringProvider = StringProvider(StringProvider.NO_SOURCE)

/** The requirement's challenge, as `customAttributes` reads it. */
val AuthenticatorRequirementData.getAuthenticatorChallengeData: String? get() = requestChallenge

/** The metadata's id, the transaction id `customAttributes` answers a challenge for. */
val Metadata.getDisplayValue: String? get() = getId

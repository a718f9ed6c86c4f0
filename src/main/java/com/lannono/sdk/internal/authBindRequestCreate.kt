/*
 * Turns the profile blob from the challenge fetcher into authenticator data through the
 * device-list fetcher, either as full BoundAuthenticator records or as a list of class names. Both
 * paths fail with INVALID_DATA when the blob is null. Names are read from a JSON array kept in the
 * preferences store under AUTHENTICATORS_KEY. When that read yields nothing, the names are
 * fetched, filtered and written back.
 */
package com.lannono.sdk.internal

import android.content.Context
import com.lannono.arocontroller.model.policy.authentication.AuthenticatorStatus
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator
import com.google.gson.Gson
import io.reactivex.Single
import java.util.Arrays

internal class authBindRequestCreate(
    private val deviceListFetcher: DeviceListFetcher,
    private val context: Context,
    private val pinChallengeRespond: pinChallengeRespond,
    onStop: onStop
) {

    private val preferencesHolder: passcodeRequiresPin = passcodeRequiresPin(context)
    private val challengeFetcher: SubscriberStore = SubscriberStore(pinChallengeRespond, onStop)
    private val protectionHolder: ProtectionHolder = ProtectionHolder(AppProtection())

    /**
     * Each call goes back to the fetchers; nothing on this path is cached.
     */
    fun boundAuthenticators(): Single<List<BoundAuthenticator>> {
        return challengeFetcher.getDisplayName()
            .p { blob ->
                if (blob == null) {
                    throw SdkException.Builder(CallsignError.INVALID_DATA).apply { message = "Failed to get user profile information" }.build()
                }
                deviceListFetcher.getDisplayName(blob)
            }
            .u { authenticators ->
                authenticators?.map { authenticator ->
                    if (authenticator == null) {
                        // A null element fails the whole mapping instead of being skipped.
                        throw IllegalArgumentException("Cannot map null Authenticator object")
                    }
                    // Absent string fields become empty strings and absent attributes become an
                    // empty map, while the other fields pass through unchanged; a null list maps
                    // to an empty list.
                    BoundAuthenticator(
                        authenticator.internalId ?: "",
                        authenticator.className ?: "",
                        authenticator.deviceInstanceId ?: "",
                        authenticator.channel,
                        authenticator.bindChannel,
                        authenticator.validationMode,
                        authenticator.deliveryMode,
                        authenticator.displayId ?: "",
                        authenticator.displayName ?: "",
                        authenticator.mechanism,
                        authenticator.preference,
                        authenticator.strength,
                        authenticator.currentFailureCount,
                        authenticator.isSuitableForDynamicLinking,
                        authenticator.timestamp,
                        authenticator.additionalAttributes ?: emptyMap(),
                        authenticator.authenticatorStatus,
                        authenticator.lastBoundTimestamp
                    )
                } ?: emptyList()
            }
    }

    // Uses the cached names and only asks the server when nothing is cached.
    fun authenticatorNames(): Single<List<String>> {
        return t_2.r { savedAuthenticatorNames() }
    .p { cachedNames ->
        if (cachedNames.isEmpty()) {
            // An empty cache, including a stored empty array, leads to a server fetch.
            fetchAuthenticatorNames()
        } else {
            Single.just(cachedNames)
        }
    }
    }

    fun fetchAuthenticatorNames(): Single<List<String>> {
        return challengeFetcher.getDisplayName()
            .p { blob ->
                if (blob == null) {
                    throw SdkException.Builder(CallsignError.INVALID_DATA).apply { message = "Failed to get user profile information" }.build()
                }
                deviceListFetcher.getDisplayName(blob)
            }
            .p { authenticators ->
                val authenticatorNames = mutableListOf<String>()

                // A null list throws here, and an empty one skips the write, so the cache keeps
                // whatever it held before.
                if (authenticators!!.isNotEmpty()) {
                    authenticators.forEach { authenticator ->
                        if (authenticator.authenticatorStatus != AuthenticatorStatus.CREATED) {
                            authenticatorNames.add(authenticator.className ?: "")
                        }
                    }

                    // With no preferences object the names are returned but not cached.
                    preferencesHolder.getDisplayName?.let { preferences ->
                        val json = Gson().toJson(authenticatorNames)
                        preferences.edit().putString("AUTHENTICATORS_KEY", json).apply()
                    }
                }

                Single.just(authenticatorNames)
            }
    }

    private fun savedAuthenticatorNames(): List<String> {
        preferencesHolder.getDisplayName?.let {
            val json = it.getString("AUTHENTICATORS_KEY", "")
            // Gson returns null for the empty default string, so a missing key ends as an empty
            // list; the list from Arrays.asList is fixed-size.
            return Arrays.asList(*(Gson().fromJson(json, Array<String>::class.java) ?: arrayOf()))
        }

        // No preferences object reads as an empty cache, which forces a fetch.
        return mutableListOf()
    }
}

package com.lannono.sdk.internal

import android.util.Log

/*
 * Stand-ins for the Callsign SDK's key-store parts (vendor code that can't be had) that KeyStoreManager and
 * SdkKeyTask name: the key settings holder (read, never used), the failure monitor the key store reports to, the
 * event tracker, and the true-id provider that reads the key store's token.
 */
class KeyConfig {
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = KeyConfig()
        }
    }
}

/** Counts the key store's failures. */
class FailureMonitor {
    @Volatile
    var failures = 0
        private set

    fun onFailure() {
        failures++
    }

    companion object {
        private val INSTANCE = FailureMonitor()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** Notes the SDK's internal events by name. */
class EventTracker {
    fun track(event: String) {
        Log.d("Callsign", event)
    }
}

/** The device's true id: the key store's token, or null where the key store can't give one. */
class TrueIdProvider(private val keyStore: KeyStoreManager, private val eventTracker: EventTracker) {
    fun getTrueId(): String? = try {
        keyStore.getTokenProvider().token
    } catch (e: Exception) {
        eventTracker.track("trueIdFailed")
        null
    }
}

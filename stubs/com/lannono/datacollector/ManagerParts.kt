package com.lannono.datacollector

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.internal.BehaviorData
import com.lannono.sdk.internal.RequestPayload

/**
 * Stand-in for the Callsign SDK's collected data (vendor code that can't be had): the signed-request body that
 * DataCollectionManager fills from its collectors and the behaviour of the PIN, swipe and other authentications,
 * and submits through RequestSigner. (The diagnostics' record buffer, `CollectedData<T>` in sdk.internal, is
 * another thing.)
 */
open class CollectedData(requirementId: String?) : RequestPayload() {
    @SerializedName("behaviors")
    private val behaviors = LinkedHashMap<String, BehaviorData>()

    init {
        if (requirementId != null) {
            attach("requirementId", requirementId)
        }
    }

    /** Records one collector's value under its name. */
    fun put(name: String, value: Any?) {
        if (value != null) {
            attach(name, value)
        }
    }

    fun addPinBehavior(data: BehaviorData) {
        attach("pinBehavior", data)
    }

    fun addSwipeBehavior(data: BehaviorData) {
        attach("swipeBehavior", data)
    }

    fun addBehavior(sessionId: String, data: BehaviorData) {
        synchronized(behaviors) { behaviors[sessionId] = data }
    }
}

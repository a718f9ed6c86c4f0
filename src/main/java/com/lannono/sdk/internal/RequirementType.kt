/*
 * Gson model of two optional call-state flags, serialized under the names given by
 * @SerializedName. equals and hashCode treat two instances as equal when both flags match.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class RequirementType(
  @SerializedName("callStatusActive")
  @Expose
  var callStatusActive: BooleanValue? = null,
  @SerializedName("voipCallActive")
  @Expose
  var voipCallActive: BooleanValue? = null
) {
    /**
     * Value equality over both flags; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequirementType) return false
        if (callStatusActive != other.callStatusActive) return false
        if (voipCallActive != other.voipCallActive) return false
        return true
    }

    /**
     * A null flag adds 0, so an instance with both flags null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = callStatusActive?.hashCode() ?: 0
        result = 31 * result + (voipCallActive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallStatus(callStatusActive=$callStatusActive, voipCallActive=$voipCallActive)"
    }
}

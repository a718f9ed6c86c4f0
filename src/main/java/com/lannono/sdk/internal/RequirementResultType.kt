/*
 * Carries a data-collection request (mode, timeout, target accuracy, optional collector type names
 * and optional extra attributes) as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel must read and write the fields in exactly the same order, or every
 * later field is misread. The attribute map is written as a presence flag (0 for null, 1
 * otherwise), then its size, then alternating key and value strings. equals and hashCode compare
 * all five fields by value.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.lannono.datacollector.CollectionMode
import java.util.LinkedHashMap

internal class RequirementResultType(
  val mode: CollectionMode = CollectionMode.POLICY_DRIVEN,
  val timeout: Long,
  val targetAccuracy: Int,
  val requirementsCollectorTypes: List<String>? = null,
  val additionalCollectorAttributes: Map<String, String>? = null
) : Parcelable {
  /**
   * Named CREATOR so the Android Parcelable machinery can find it; reading throws if the stored
   * mode name is null or is not a CollectionMode constant.
   */
  companion object CREATOR : Parcelable.Creator<RequirementResultType> {
    override fun createFromParcel(parcel: Parcel) = RequirementResultType(
      CollectionMode.valueOf(parcel.readString()!!),
      parcel.readLong(),
      parcel.readInt(),
      parcel.createStringArrayList(),
      if (parcel.readInt() == 0) {
        // A 0 flag marks a map that was null when written, so null and empty maps stay distinct
        // after a round trip.
        null
      } else {
        // Example: a two-entry map arrives as 1, 2, k1, v1, k2, v2; the LinkedHashMap keeps that
        // insertion order.
        val size = parcel.readInt()
        val attributes = LinkedHashMap<String?, String?>(size)
        for (i in 0 until size) {
          attributes[parcel.readString()] = parcel.readString()
        }
        attributes as Map<String, String>
      })

    override fun newArray(size: Int) = arrayOfNulls<RequirementResultType>(size)
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequirementResultType) return false
    if (mode != other.mode) return false
    if (timeout != other.timeout) return false
    if (targetAccuracy != other.targetAccuracy) return false
    if (requirementsCollectorTypes != other.requirementsCollectorTypes) return false
    if (additionalCollectorAttributes != other.additionalCollectorAttributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = mode.hashCode()
    result = 31 * result + timeout.hashCode()
    result = 31 * result + targetAccuracy.hashCode()
    result = 31 * result + (requirementsCollectorTypes?.hashCode() ?: 0)
    result = 31 * result + (additionalCollectorAttributes?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DataCollectorRequirementData(mode=$mode, timeout=$timeout, targetAccuracy=$targetAccuracy, requirementsCollectorTypes=$requirementsCollectorTypes, additionalCollectorAttributes=$additionalCollectorAttributes)"
  }

  /**
   * Field order here is the wire format that createFromParcel reads back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(mode.name)
    parcel.writeLong(timeout)
    parcel.writeInt(targetAccuracy)
    parcel.writeStringList(requirementsCollectorTypes)
    if (additionalCollectorAttributes == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(additionalCollectorAttributes.size);
      for ((key, value) in additionalCollectorAttributes) {
        parcel.writeString(key)
        parcel.writeString(value)
      }
    }


  }
}

/*
 * Holds a mechanism mode and a challenge list, plus an optional class name, mechanism type,
 * request challenge, last bound and two string maps, and carries them across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order. Enums
 * travel by name, and an int flag comes before each nullable value that a Parcel cannot mark as
 * null on its own. equals and hashCode cover all eight fields, including the one mutable map.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType

/**
 * additionalContext is the only var, and equals and hashCode both read it, so reassigning it after
 * the object is used as a hash key makes the object unfindable there.
 */
class AuthenticatorRequirementData(
    val mode: MechanismMode,

    val challengeData: List<AuthenticatorChallengeData>,

    val className: String? = null,

    val mechanismType: MechanismType? = null,

    val requestChallenge: String? = null,

    val lastBound: Long? = null,

    var additionalContext: Map<String, String>? = null,

    val additionalAttributes: Map<String, String>? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists and maps compare by content, so two instances built from separately created but equal
     * collections are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatorRequirementData) return false

        if (mode != other.mode) return false
        if (challengeData != other.challengeData) return false
        if (className != other.className) return false
        if (mechanismType != other.mechanismType) return false
        if (requestChallenge != other.requestChallenge) return false
        if (lastBound != other.lastBound) return false
        if (additionalContext != other.additionalContext) return false
        if (additionalAttributes != other.additionalAttributes) return false

        return true
    }

    /**
     * Mixes the same eight fields as equals with the usual 31 multiplier, and null fields add 0.
     * With only mode and challengeData set, the result is
     * (31*mode.hashCode()+challengeData.hashCode()) multiplied by 31 six more times, wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + (challengeData?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (mechanismType?.hashCode() ?: 0)
        result = 31 * result + (requestChallenge?.hashCode() ?: 0)
        result = 31 * result + (lastBound?.hashCode() ?: 0)
        result = 31 * result + (additionalContext?.hashCode() ?: 0)
        result = 31 * result + (additionalAttributes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthenticatorRequirementData(" +
                "mechanismMode=$mode, " +
                "challengeData=$challengeData, " +
                "classname=$className, " +
                "mechanismType=$mechanismType, " +
                "requestChallenge=$requestChallenge, " +
                "lastBound=$lastBound, " +
                "additionalContext=$additionalContext, " +
                "additionalAttributes=$additionalAttributes" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example with one challenge, no mechanism type, lastBound 5 and both maps null: mode
        // name, 1, the challenge, className, 0, requestChallenge, 1, 5, 0, 0. createFromParcel
        // reads back exactly this sequence.
        parcel.writeString(mode.name)
        // The count goes first so the reader knows how many parcelables to read back.
        parcel.writeInt(challengeData!!.size)
        for (challengeDatum in challengeData) {
            parcel.writeParcelable(challengeDatum, flags)
        }
        parcel.writeString(className)
        // Strings carry null natively, but the enum name and the primitive long do not, so a 0/1
        // presence flag comes before each of them.
        if (mechanismType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mechanismType.name)
        }
        parcel.writeString(requestChallenge)
        if (lastBound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastBound)
        }
        // Each map is written as a flag, then its size, then alternating key and value strings in
        // the map's iteration order.
        if (additionalContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalContext!!.size)
            for (entry in additionalContext!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        if (additionalAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalAttributes.size)
            for (entry in additionalAttributes.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticatorRequirementData?> =
            object : Parcelable.Creator<AuthenticatorRequirementData?> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(`in`: Parcel): AuthenticatorRequirementData? {
                    // The !! throws if the name is null, and valueOf throws
                    // IllegalArgumentException for a name with no matching constant.
                    val mechanismMode = MechanismMode.valueOf(`in`.readString()!!)
                    val challengeDataSize = `in`.readInt()
                    val challengeData: ArrayList<AuthenticatorChallengeData?> =
                        ArrayList<AuthenticatorChallengeData?>(challengeDataSize)
                    for (i in 0 until challengeDataSize) {
                        // Entries are read with this class's class loader and may come back null,
                        // which is why the list is built as nullable.
                        val datum = `in`.readParcelable<AuthenticatorChallengeData>(
                            AuthenticatorRequirementData::class.java?.getClassLoader()
                        )
                        challengeData.add(datum)
                    }
                    val className = `in`.readString()
                    var mechanismType: MechanismType? = null
                    if (`in`.readInt() != 0) {
                        mechanismType = MechanismType.valueOf(`in`.readString()!!)
                    }
                    val requestChallenge = `in`.readString()
                    var lastBound: Long? = null
                    if (`in`.readInt() != 0) {
                        lastBound = `in`.readLong()
                    }
                    var additionalContext: MutableMap<String?, String?>? = null
                    if (`in`.readInt() != 0) {
                        val additionalContextSize = `in`.readInt()
                        // LinkedHashMap keeps the written order, and a repeated key keeps only its
                        // last value.
                        additionalContext =
                            LinkedHashMap<String?, String?>(additionalContextSize)
                        for (i in 0 until additionalContextSize) {
                            additionalContext.put(`in`.readString(), `in`.readString())
                        }
                    }
                    var additionalAttributes: MutableMap<String?, String?>? = null
                    if (`in`.readInt() != 0) {
                        val additionalAttributesSize = `in`.readInt()
                        additionalAttributes =
                            LinkedHashMap<String?, String?>(additionalAttributesSize)
                        for (i in 0 until additionalAttributesSize) {
                            additionalAttributes.put(`in`.readString(), `in`.readString())
                        }
                    }
                    // These casts are unchecked, so null elements or keys are not rejected here.
                    return AuthenticatorRequirementData(
                        mechanismMode, challengeData as List<AuthenticatorChallengeData>, className, mechanismType,
                        requestChallenge, lastBound,
                        additionalContext as Map<String, String>?, additionalAttributes as Map<String, String>?
                    )
                }

                override fun newArray(size: Int): Array<AuthenticatorRequirementData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

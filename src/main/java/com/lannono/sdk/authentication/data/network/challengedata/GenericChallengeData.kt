/*
 * Holds one challenge entry (id, display name and value) plus an optional list of child entries,
 * and travels as a Parcelable or a JsonModel. fromChallengeData turns a controller list into a
 * tree one level deep. writeToParcel and CREATOR share a recursive layout in which each entry
 * carries its own children.
 */
package com.lannono.sdk.authentication.data.network.challengedata

import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.internal.ChallengeDataMapper
import com.lannono.sdk.internal.SdkMappers

data class GenericChallengeData(
    val id: String?,
    val displayName: String?,
    val displayValue: String?,
    var genericChallengeData: List<GenericChallengeData>?
) : Parcelable,
    JsonModel {

    companion object {
        private val challengeDataMapper: ChallengeDataMapper = run {
            SdkMappers.initialize()
            SdkMappers.getChallengeDataMapper()
        }

        @JvmStatic
        fun fromChallengeData(challengeData: List<AuthenticatorChallengeData?>): GenericChallengeData? = with(challengeDataMapper) {
            return@with if (challengeData.isNotEmpty()) {
                val genericChallengeData = map(challengeData.first()!!)

                val childContext: MutableList<GenericChallengeData> = mutableListOf()
                challengeData.forEachIndexed { index, context ->
                    if (index >= 1)
                        childContext.add(map(context!!))
                }
                genericChallengeData.genericChallengeData = childContext
                return@with genericChallengeData
            } else {
                null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericChallengeData> {
            override fun createFromParcel(parcel: Parcel): GenericChallengeData =
                GenericChallengeData(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) {
                        createFromParcel(parcel)
                    }
                })

            override fun newArray(size: Int): Array<GenericChallengeData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        dest.writeString(displayValue)
        // Layout per entry is three strings, a 0/1 null flag, then the child count and each child
        // in the same layout.
        if (genericChallengeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(genericChallengeData?.size ?: 0)
            genericChallengeData?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}

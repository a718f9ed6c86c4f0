/*
 * Carries a pattern screen's settings through a Parcel as four Ints and two flags. writeToParcel
 * and Creator.createFromParcel must keep the same field order, because values are read back purely
 * by position.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class PatternFragmentConfiguration(
    val title: Int,
    val description: Int,
    val rejectButtonLabel: Int,
    val numberOfDots: Int,
    val isConfirmation: Boolean,
    val isAuthentication: Boolean
) : Parcelable  {
    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(description)
        dest.writeInt(rejectButtonLabel)
        dest.writeInt(numberOfDots)
        // Each Boolean is written as 1 or 0, and createFromParcel reads any non-zero Int back as
        // true.
        dest.writeInt(if (isConfirmation) 1 else 0)
        dest.writeInt(if (isAuthentication) 1 else 0)
    }

    class Creator : Parcelable.Creator<PatternFragmentConfiguration> {
        override fun createFromParcel(source: Parcel): PatternFragmentConfiguration {
            return PatternFragmentConfiguration(
                title = source.readInt(),
                description = source.readInt(),
                rejectButtonLabel = source.readInt(),
                numberOfDots = source.readInt(),
                isConfirmation = source.readInt() != 0,
                isAuthentication = source.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PatternFragmentConfiguration>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatternFragmentConfiguration> = Creator()
    }
}
